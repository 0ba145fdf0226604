package com.welnevo.xmartplace.ui.screen.voucher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R

/** The voucher list's heading above its tabs. */
@Composable
fun VoucherListScreen() {
    Text(text = stringResource(R.string.coupons_voucher_subtitle), modifier = Modifier.padding(16.dp))
}

/** The voucher list's error, after a load that failed: its message and, when [showBtn], a retry button that runs [resetViewModel]. */
@Composable
fun VoucherErrorScreen(resetViewModel: () -> Unit, showBtn: Boolean) {
    // Shown once a load has ended without vouchers: a failed load clears them (ScreenCollector 22).
    val state by viewModel<VoucherListViewModel>().state.collectAsState()
    if (state.isLoading || state.vouchers != null) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.vouchers_list_error))
        if (showBtn) {
            ButtonFull(text = stringResource(R.string.vouchers_list_retry), onClick = resetViewModel)
        }
    }
}

/** A full-width filled button with its text. */
@Composable
fun ButtonFull(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        Text(text = text)
    }
}
