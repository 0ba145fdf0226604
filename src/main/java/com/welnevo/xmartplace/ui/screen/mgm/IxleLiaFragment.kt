/*
 * Builds the promotional codes screen for the stored user. init sends screen analytics, hides the
 * bottom bar and sets the title. It then fills the compose view with an IxleLiaPageState page and
 * points the back button at MActivity's bottom-transition back navigation. The two screen models
 * differ only in whether the user has loyalty.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.widget.ImageView
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintComposeBinding
import writer.AppPreferences
import app.ui.base.AnalyticsHelper
import ui.theme.AppTheme as WelnevoXmartPlaceTheme

class IxleLiaFragment : AnalyticsHelper<ConstraintComposeBinding>() {

    /**
     * Read once when the fragment is constructed, so getScreenModel and the page both work from
     * this snapshot of the stored user.
     */
    val user: UserM = AppPreferences.instance.getUser()

    override fun getViewBinding(): ViewBinding =
        ConstraintComposeBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(getScreenModel())
        (requireActivity() as MActivity).setBottomBarVisible(false)
        (binding.includedBinding.title as TextView).text = getString(R.string.promotional_code__title)
        binding.composeView.apply {
            setContent {
                WelnevoXmartPlaceTheme {
                    // This state is not remembered, so each recomposition of this content builds a
                    // fresh page state from user.
                    val pageState = IxleLiaPageState(user)
                    pageState.CreatePage()
                }
            }
        }
        (binding.includedBinding.backButton as ImageView).setOnClickListener {
            (activity as MActivity)
                .navBackStackWithBottomTransition(
                    this@IxleLiaFragment
                )
        }
    }

    /**
     * A true hasLoyalty picks the "referente_loyalty" path and labels; false picks the
     * "referente_no_loyalty" ones. The other fields are the same in both.
     */
    fun getScreenModel(): ScreenModel =
        if (user.hasLoyalty)
            ScreenModel(
                "si",
                "gow/invita_a_un_amigo/referente_loyalty/tus_codigos_descuento",
                "fragment",
                "invita a un amigo - referente loyalty - tus cogidos descuento",
                "invita a un amigo",
                "referente loyalty",
                "tus codigos descuento"
            )
        else
            ScreenModel(
                "si",
                "gow/invita_a_un_amigo/referente_no_loyalty/tus_codigos_descuento",
                "fragment",
                "invita a un amigo - referente no loyalty - tus cogidos descuento",
                "invita a un amigo",
                "referente  no loyalty",
                "tus codigos descuento"
            )
}
