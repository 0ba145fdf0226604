/*
 * Shows a voucher's QR code on its own screen, built from the navigation arguments. init first
 * reports the screen to analytics, then wires the back button, renders a Compose header, draws the
 * QR bitmap and picks the title from the voucher scope. Back presses go through trackBackClick,
 * which sends a navigation event tied to the same screen data that init reports.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.ui.binding.AbstractComposeImageBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.dialog.createQrBitmap
import kotlin.math.roundToInt
import app.voucher.nav.VoucherQrFragmentArgs

class VoucherQrFragment : AnalyticsHelper<AbstractComposeImageBinding>() {

    companion object {
        /**
         * Scope value that selects R.string.title_value for the title; the match is exact and
         * case-sensitive.
         */
        const val VOUCHER_BY_OP = "OTHERS"
    }

    /**
     * The navArgs delegate reads the fragment's arguments lazily, on first access inside init.
     */
    private val navArgs by navArgs<VoucherQrFragmentArgs>()

    override fun getViewBinding() = AbstractComposeImageBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(
            ScreenModel(
                "si",
                "gow/detalle_de_cupon/qr_identificativo_del_cupon/qr_identificativo",
                "fragment",
                "detalle de cupon - qr identificativo del cup\u00f3n - qr identificativo",
                "detalle de cupon"
            )
        )

        // The activity handles the back press first, and the click event is logged after it.
        binding.imageView1.setOnClickListener {
            requireActivity().onBackPressed()
            trackBackClick()
        }

        binding.composeView.setContent {
            AppTypographyTheme {
                ParkingView(
                    modifier = Modifier.fillMaxWidth(),
                    imageResDown = R.drawable.ic_xmart_ubication_big,
                    contentDescription = "",
                    paddingImage = 18.dp
                )
            }
        }

        val qrCode = navArgs.qrCode
        // getDimension returns pixels as a Float, so roundToInt gives the bitmap side length; for
        // example, 799.6 px becomes 800.
        val imageLogoBox = resources.getDimension(R.dimen.size_800)
        val bitmap = qrCode.createQrBitmap(imageLogoBox.roundToInt())
        binding.imageView2.setImageBitmap(bitmap)

        val voucherScope = navArgs.voucherScope
        // Only the exact value "OTHERS" shows title_value; any other scope shows title_value2.
        binding.titleText.text = getString(if (voucherScope == VOUCHER_BY_OP) R.string.title_value else R.string.title_value2)

    }

    /**
     * The event label is the string resource followed directly by "atras", with no separator
     * added.
     */
    fun trackBackClick() {
        setupEventAnalytics(
            EventModel("navigation", "clic enlace", getString(R.string.voucher_qr_event_label) + "atras"),
            ScreenModel(
                "si",
                "gow/detalle_de_cupon/qr_identificativo_del_cupon/qr_identificativo",
                "fragment",
                "detalle de cupon - qr identificativo del cup\u00f3n - qr identificativo",
                "detalle de cupon"
            )
        )
    }
}
