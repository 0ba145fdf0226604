/*
 * Builds the charge point detail's Compose parts: a column with a secondary call button above a
 * large primary directions button, and a header column with a back glyph, the station's name and a
 * row of four tappable text actions. Callers pass in every action as a lambda, and only the header
 * reads the view model, for the name. goToMap is a Fragment extension that asks the activity to
 * open navigation to the station's coordinates.
 */
package com.welnevo.xmartplace.ui.screen.detallepunto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.dialog.openNavigationToCoordinates
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel

/** The charge point detail's bottom buttons: call the station and get directions to it. */
@Composable
fun DetallePuntoStationButtons(onCall: () -> Unit, onNavigate: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        StyledButton(
            text = stringResource(R.string.station_btn_call),
            style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
            onClick = onCall,
            fillWidth = true
        )
        // The top padding puts the 8dp gap between the call button and this one.
        StyledButton(
            text = stringResource(R.string.station_btn_navigate),
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE),
            onClick = onNavigate,
            modifier = Modifier.padding(top = 8.dp),
            fillWidth = true
        )
    }
}

/**
 * The charge point detail's header: back, the station's name as the view model has it, and the
 * directions, favourite, share and report actions.
 */
@Composable
fun DetallePuntoHeader(
    vm: ChargePointDetailViewModel,
    onBackClick: () -> Unit,
    isFavorite: Boolean,
    onDirectionsClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onReportClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The back control is a plain "<" text made clickable, not an icon.
        Text(text = "<", fontSize = 20.sp, modifier = Modifier.clickable(onClick = onBackClick))
        // A null name is shown as an empty string, so the line still takes its vertical padding.
        Text(text = vm.stationName.value ?: "", fontSize = 20.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(vertical = 8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // This label reuses the station_btn_navigate string of the bottom directions button.
            Text(text = stringResource(R.string.station_btn_navigate), modifier = Modifier.clickable(onClick = onDirectionsClick))
            // The label follows the isFavorite value the caller passes in. The header keeps no
            // favourite state of its own, so the label changes only when the caller recomposes
            // with a new value.
            Text(text = stringResource(if (isFavorite) R.string.station_favorite_remove else R.string.station_favorite_add),
                modifier = Modifier.clickable(onClick = onFavoriteClick))
            Text(text = stringResource(R.string.station_share), modifier = Modifier.clickable(onClick = onShareClick))
            Text(text = stringResource(R.string.station_report), modifier = Modifier.clickable(onClick = onReportClick))
        }
    }
}

/** Directions to the station in the navigation app; nothing when its position is unknown. */
fun Fragment.goToMap(stationLatitude: Double?, stationLongitude: Double?) {
    // Both coordinates must be present. If either is null, nothing happens and the user is shown
    // no message.
    if (stationLatitude != null && stationLongitude != null) {
        requireActivity().openNavigationToCoordinates(stationLatitude, stationLongitude)
    }
}
