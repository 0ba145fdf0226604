/*
 * Shows a notice before charger pairing for electric charging and, once the user accepts, moves on
 * to the QR reader screen. init reports screen analytics from getScreenModel, wires the shared
 * back button to pop the back stack, and renders the notice and an accept button through Compose.
 * The accept button calls navigateToParent. That method either navigates at once, when the camera
 * permission is already granted, or launches the permission request registered in
 * qrReaderLauncher, whose result goes to ResultHandler.
 */
package com.welnevo.xmartplace.ui.screen.qr_reader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.ui.binding.ElectricChargeQRAlertBinding
import writer.AppPreferences
import results.ResultHandler

class ElectricChargeQRAlertFragment : AnalyticsHelper<ElectricChargeQRAlertBinding>() {

    val pref = AppPreferences.INSTANCE
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the started state; calling it later throws.
     */
    val qrReaderLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultHandler(this, 9))

    override fun getViewBinding(): ElectricChargeQRAlertBinding =
        ElectricChargeQRAlertBinding.inflate(layoutInflater)

    /**
     * Builds the analytics description of this screen; the station-name slot falls back to an
     * empty string when the preference holds null, so the model never receives null there.
     */
    fun getScreenModel(): ScreenModel =
        ScreenModel(
            "si",
            "gow/recarga_electrica/emparejamiento_con_el_cargador",
            "fragment",
            "recarga electrica - emparejamiento con el cargador",
            "recarga electrica",
            "emparejamiento con el cargador",
            "",
            "",
            "",
            pref.stationName ?: "",
            "",
            ""
        )

    /**
     * Goes on to the QR reader: straight away when the camera is allowed, else once the user allows
     * it (qrReaderLauncher's answer).
     */
    fun navigateToParent() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            findNavController().navigate(R.id.action_electricChargeQRAlertFragment_to_electricChargeQRReaderFragment)
        } else {
            // Nothing navigates on this branch; what happens after the user answers depends on the
            // handler given to qrReaderLauncher.
            qrReaderLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Sends the screen analytics first, then sets up the shared header (back button and title) and
     * fills the Compose view.
     */
    override fun init() {
        setupScreenAnalytics(getScreenModel())
        binding.apply {
            generic.backBtn.setOnClickListener {
                // The back button returns to the previous screen; the accept button goes on
                // through navigateToParent.
                findNavController().popBackStack()
            }
            generic.titleTxt.text = getString(R.string.dispatch_main_action)
            composeView.setContent {
                Column {
                    // Image with a title and a message about the detected high-speed charging, all
                    // taken from resources.
                    ImageWithTwoLessTextComposable(
                        imgResId = R.drawable.ev_station,
                        mainText = R.string.high_speed_charging_detected_title,
                        secondaryText = R.string.high_speed_charging_detected_message
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Outlined style: a transparent container, red text and a 2 dp red border; the
                    // 50 dp corner radius on a button at least 50 dp tall makes the ends fully
                    // round.
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.transparent),
                            contentColor = colorResource(R.color.red_primary),
                        ),
                        shape = RoundedCornerShape(50.dp),
                        border = BorderStroke(2.dp, colorResource(R.color.red_primary)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 50.dp),
                        onClick = {
                            navigateToParent()
                        }
                    ) {
                        Text(
                            stringResource(id = R.string.accept),
                            style = TextStyle(
                                fontSize = 18.sp, fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
