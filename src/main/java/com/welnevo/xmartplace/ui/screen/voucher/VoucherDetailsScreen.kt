/*
 * Draws nothing while state.voucher is null. Once the voucher is loaded, it stacks the title and
 * full description, then the validity line built from voucher.date, then the conditions. The last
 * two appear only when their values are non-null.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.destinations.VoucherDetailsState
import com.welnevo.xmartplace.R

/** A voucher's details: its title, full description, validity and conditions; nothing until it is loaded. */
@Composable
fun VoucherDetailsScreen(state: VoucherDetailsState) {
    val voucher = state.voucher ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = voucher.title)
        Text(text = voucher.fullDescription)
        // The date fills the voucher_valid_until string's placeholder.
        voucher.date?.let { Text(text = stringResource(R.string.voucher_valid_until, it)) }
        voucher.conditions?.let { Text(text = it) }
    }
}
