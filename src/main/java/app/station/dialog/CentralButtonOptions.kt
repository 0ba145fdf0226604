package app.station.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

// The central button sheet's Compose parts (the binders of this package set them into the sheet's
// slots): each is one button with its title.

@Composable
fun CentralButton(title: String, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(title) }
}

@Composable
fun StationDetailRefuellingOption(enabled: Boolean, centralButtonTitle: String, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) { Text(centralButtonTitle) }
}

@Composable
fun RechargeRefuellingOption(enabled: Boolean, centralButtonTitle: String, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) { Text(centralButtonTitle) }
}

/** The cashier way's entry (paying at the shop's till): under the section's title, its own label, so it is not the refuelling button's twin. */
@Composable
fun StationDetailPaymentOption(enablePaymentButton: Boolean, centralButtonTitle: String, onClick: () -> Unit) {
    Column {
        Text(centralButtonTitle)
        Button(onClick = onClick, enabled = enablePaymentButton) { Text(stringResource(R.string.cashier_payment_title)) }
    }
}

@Composable
fun RechargePaymentOption(enablePaymentButton: Boolean, centralButtonTitle: String, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enablePaymentButton) { Text(centralButtonTitle) }
}

/** The station's "see details" link, which leads to the station's screen. */
@Composable
fun StationDetailHeader(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.central_station_details)) }
}
