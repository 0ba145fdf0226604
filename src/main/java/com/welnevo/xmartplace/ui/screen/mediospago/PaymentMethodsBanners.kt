/*
 * Shows a padded, full-width button labelled with addNewPayMethod; tapping it hands navigation to
 * the fragment's navigateToAddPaymentMethod.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R

/** The banner under the payment method lists: adds a new payment method. */
@Composable
fun PaymentMethodsBanners(fragment: PaymentMethodsFragment) {
    // The false is that method's only argument, and the fragment decides what it means.
    Button(onClick = { fragment.navigateToAddPaymentMethod(false) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.addNewPayMethod))
    }
}
