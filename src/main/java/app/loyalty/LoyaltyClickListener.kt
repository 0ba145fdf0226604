/*
 * Handles taps on LoyaltyNewFragment views by mode. Modes 0 and 1 only send field-tap analytics,
 * and mode 2 tracks navigation and then opens the date picker. Mode 3 opens the privacy policy and
 * any other mode opens the usage terms. For these legal links it reads the terms list from the
 * fragment's TermsV2ViewModel, picks the entry of the wanted type and navigates with a localized
 * title and that entry's message as the page address.
 */
package app.loyalty

import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.TermType
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import app.ui2.ButtonComposables

class LoyaltyClickListener(private val fragment: LoyaltyNewFragment, private val mode: Int) : View.OnClickListener {

    @Override
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.setupEventAnalytics(EventModel("navigation", "clic campo", "campo_numero de documento", 8), LoyaltyNewFragment.createScreenModel())
            }
            1 -> {
                fragment.setupEventAnalytics(EventModel("navigation", "clic campo", "campo_numero de telefono", 8), LoyaltyNewFragment.createScreenModel())
            }
            2 -> {
                fragment.trackNavigation("clic campo", "campo_fecha de nacimiento")
                fragment.showDatePicker()
            }
            3 -> {
                val termsList = (fragment.termsViewModelDelegate.value as TermsV2ViewModel).terms.value
                // While the terms list is still null, the tap does nothing.
                if (termsList != null) {
                    // single throws if the list has no PRIVACY entry or more than one, so the list
                    // must contain exactly one.
                    val privacyTerm = termsList.single { it.type === TermType.PRIVACY }
                    val privacyUrl = privacyTerm.message
                    // A null message also cancels the tap, so the analytics event is sent only
                    // when navigation follows.
                    if (privacyUrl != null) {
                        fragment.setupEventAnalytics(EventModel("navigation", "clic enlace", "\u00a1bien hecho! ahora, hablemos de tu ahorro con nortia_politica de privacidad del club nortia plus", 8), LoyaltyNewFragment.createScreenModel())
                        ButtonComposables.findNavController(fragment).navigate(ActionLoyaltyToTermsLegals(fragment.getString(R.string.privacy_policy), privacyUrl))
                    }
                }
            }
            else -> {
                val termsList = (fragment.termsViewModelDelegate.value as TermsV2ViewModel).terms.value
                if (termsList != null) {
                    // This follows the same exactly-one rule as mode 3, here for the TERMS entry.
                    val privacyTerm = termsList.single { it.type === TermType.TERMS }
                    val legalsUrl = privacyTerm.message
                    if (legalsUrl != null) {
                        fragment.setupEventAnalytics(EventModel("navigation", "clic enlace", "\u00a1bien hecho! ahora, hablemos de tu ahorro con nortia_condiciones de uso", 8), LoyaltyNewFragment.createScreenModel())
                        ButtonComposables.findNavController(fragment).navigate(ActionLoyaltyToTermsLegals(fragment.getString(R.string.use_terms), legalsUrl))
                    }
                }
            }
        }
    }
}
