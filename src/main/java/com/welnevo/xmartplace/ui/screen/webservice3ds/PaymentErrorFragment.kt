/*
 * Shows the payment error screen. init reports an error screen view to analytics, fills the header
 * title from the fragment arguments, hides the close button and makes the action button perform a
 * back press, then renders the Compose message. The analytics model reads the current station name
 * from the shared preferences singleton each time it is built.
 */
package com.welnevo.xmartplace.ui.screen.webservice3ds

import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.ui.binding.ComposeHeaderBinding
import app.dialog.makeInvisible
import writer.AppPreferences

class PaymentErrorFragment : AnalyticsHelper<ComposeHeaderBinding>() {

    /**
     * Read only when buildScreenModel runs, so the station name comes from preferences at that
     * moment.
     */
    val stationInfo = AppPreferences.INSTANCE

    override fun getViewBinding(): ViewBinding = ComposeHeaderBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(buildScreenModel(), isError = true)
        // A missing arguments bundle or key leaves the title blank instead of failing.
        val title = arguments?.getString("header_title") ?: ""
        binding.includedBinding.titleText.text = title
        makeInvisible(binding.includedBinding.btnActionClose)
        // Does nothing if the host activity is not a BaseActivity.
        binding.includedBinding.btnAction.setOnClickListener {
            (activity as? BaseActivity<*>)?.onBackPressed()
        }
        binding.composeView.setContent {
            Screen(content = {
                Content()
            })
        }
    }

    @Composable
    private fun Content() {
        DisplayMessage(
            imageResId = R.drawable.ic_check,
            message = getString(R.string.payment_type_error_subtitle),
            remarkMessage = ""
        )
    }

    fun buildScreenModel(): ScreenModel {
        return ScreenModel(
            userLogin = "si",
            pageName = "gow/recarga_electrica/error_al_realizar_el_pago",
            pageType = "fragment",
            pageHierarchy = "recarga electrica - error al realizar el pago",
            pageLevel1 = "recarga electrica",
            pageLevel2 = "error al realizar el pago",
            pageLevel3 = "bienvenido al club",
            stationName = stationInfo.getStationName().orEmpty(),
            pageLevel4 = "10",
            errorDescription = "no ha sido posible realizar el pago, por favor vuelve a intentarlo pasados unos minutos"
        )
    }

}
