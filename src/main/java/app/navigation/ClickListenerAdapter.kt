/*
 * Handles clicks on the register screen according to the id fixed at construction. Each branch
 * first emits an analytics event bound to the fragment's setupEventAnalytics and then acts on the
 * fragment's navigation controller. Id 0 pops the back stack, id 1 opens the terms container with
 * CEPSAGOW_TERMS and LEGAL_LOYALTY_TERMS, and any other id opens it with APPLICATION_TERMS and
 * LEGAL_APPLICATION_TERMS.
 */
package app.navigation

import app.analytics.BackNavigationEvent
import app.analytics.PrivacyPolicyLinkEvent
import app.analytics.ScreenEvent as RegisterAnalytics
import app.analytics.TermsLinkEvent
import android.view.View
import com.welnevo.xmartplace.domain_data.CombinedTerm
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import androidx.navigation.fragment.findNavController

class ClickListenerAdapter(
    private val fragment: RegisterFragment,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // The event is emitted before navigating, so it is recorded even when popBackStack
                // finds nothing to pop and returns false.
                RegisterAnalytics.emit(BackNavigationEvent(fragment::setupEventAnalytics))
                fragment.findNavController().popBackStack()
            }

            1 -> {
                RegisterAnalytics.emit(TermsLinkEvent(fragment::setupEventAnalytics))
                fragment.findNavController()
                    .navigate(
                        RegisterToTermsContainerAction(
                            arrayOf(
                                CombinedTerm.CEPSAGOW_TERMS,
                                CombinedTerm.LEGAL_LOYALTY_TERMS
                            )
                        )
                    )
            }

            else -> {
                // Every id other than 0 and 1, including negative ones, ends up in this branch.
                RegisterAnalytics.emit(PrivacyPolicyLinkEvent(fragment::setupEventAnalytics))
                fragment.findNavController()
                    .navigate(
                        RegisterToTermsContainerAction(
                            arrayOf(
                                CombinedTerm.APPLICATION_TERMS,
                                CombinedTerm.LEGAL_APPLICATION_TERMS
                            )
                        )
                    )
            }
        }
    }
}
