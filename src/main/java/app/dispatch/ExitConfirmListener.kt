/*
 * Acts as a one-argument callback that runs one of five cases chosen by caseId and always returns
 * Unit. The cases are: formatting a points balance for a text callback, closing the add-card
 * screen and its dialog, updating the stored user after a loyalty sign-up, applying a route
 * dialog's result to the nearby-charger screen, and logging out from the deferred terms screen.
 * Each case casts p1, primary and secondary to fixed types, so the creator must pair each caseId
 * with matching values or a ClassCastException is thrown.
 */
package app.dispatch

import androidx.navigation.NavController
import app.dialog.findNavController
import app.dialog2.ButtonDialogFragment
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty
import com.welnevo.xmartplace.domain_data.ProfileSignUpData
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel
import writer.AppPreferences as UserSession
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationActions
import app.ui.screens.ReactivateUserDialog as DeferredTermsDialog
import app.databinding.FragmentGalneBexBinding
import app.dialog.showView
import app.nearby.RouteItemComparator
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import com.welnevo.xmartplace.R
import validation.Validators

/**
 * Single-argument callback that picks its behaviour by [caseId] and works on the
 * captured [primary] and [secondary] values.
 */
class ExitConfirmListener constructor(val caseId: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any?
{
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any?
    {
        // The cases the app creates; any other caseId does nothing.
        when (caseId)
        {
            1 ->
            {
                val points = p1 as ResponseGetPuntos

                // Only an "ok" response reaches the primary callback; any other response leaves
                // the display unchanged.
                if (points.response == "ok")
                {
                    val loyalty = points.data
                    // A response with null data shows a zero balance, so the text becomes
                    // formatMoney(0.0) followed by the euro sign.
                    val balance = if (loyalty != null) loyalty.amount else 0.0
                    val text = Validators.formatMoney(balance) + "\u20ac"
                    (primary as (String) -> Any?).invoke(text)
                }

                return Unit
            }
            10 ->
            {
                // If no controller is found, the back-stack pop is skipped but the dialog is still
                // dismissed.
                val navController: NavController? = findNavController(primary as AddIngenicoCardFragment)
                navController?.popBackStack()
                (secondary as ButtonDialogFragment).dismiss()
                return Unit
            }
            6 ->
            {
                val response = p1 as ResponseSignUpV2Loyalty
                val viewModel = primary as LoyaltyNewViewModel
                val session = UserSession.getInstance()
                // With no stored user this throws NullPointerException before anything is saved or
                // posted.
                val user = session.loadUser()!!
                user.hasLoyalty = true
                val data = secondary as ProfileSignUpData
                user.setDocumentType(data.documentType)
                user.setDocumentNumber(data.documentNumber)
                user.setBirthdate(data.birthdate)
                // The user is saved before the response is posted, so observers that reread the
                // session already see the loyalty flag and document data.
                session.saveUser(user)
                // postValue hands the value to the main thread, so this case may run off the main
                // thread.
                viewModel.signUpResponse.postValue(response)
                return Unit
            }
            5 ->
            {
                val route = p1 as RouteM
                // The route's id tells how the dialog closed: -1 its saved route was removed
                // (RouteSaveCallback), 0 never saved, else saved under that id.
                val status = route.id
                val fragment = primary as GalneBexFragment
                // Tracing the status: -1 clears the search text only, 0 shows the no-results state
                // with the list layout visible, and any other id such as 7 becomes the current
                // route and fills the lists.
                if (status != -1)
                {
                    if (status != 0)
                    {
                        fragment.currentRoute = route
                        val searchRoute = secondary as RouteM
                        // Diesel routes use stations with comparator mode 1, and other routes use
                        // chargePoints with mode 0.
                        if (!searchRoute.isDiesel)
                        {
                            fragment.rechargeRouteItems = ArrayList()
                            val list = searchRoute.chargePoints
                            // The sort reorders the secondary route's own list in place, so both
                            // copies below receive that order. Lists of zero or one item are
                            // copied as they are.
                            if (list.size > 1)
                            {
                                list.sortWith(RouteItemComparator(fragment, 0))
                            }
                            // The route's items and the route list are separate lists with the same items, so
                            // changing one does not change the other.
                            fragment.rechargeRouteItems.addAll(searchRoute.chargePoints)
                            fragment.rechargeRouteStations = ArrayList()
                            fragment.rechargeRouteStations.addAll(searchRoute.chargePoints)
                        }
                        else
                        {
                            fragment.dieselRouteItems = ArrayList()
                            val list = searchRoute.stations
                            if (list.size > 1)
                            {
                                list.sortWith(RouteItemComparator(fragment, 1))
                            }
                            fragment.dieselRouteItems.addAll(searchRoute.stations)
                            // The route's items and the route list are separate lists with the same items.
                            fragment.dieselRouteStations = ArrayList()
                            fragment.dieselRouteStations.addAll(searchRoute.stations)
                        }
                        // Both saved-route branches show llLista; only the no-results flag and
                        // message differ.
                        fragment.hasNoResults = false
                        fragment.showNoResults(false)
                        val layout = (fragment.binding as FragmentGalneBexBinding).llLista
                        layout.showView()
                    }
                    else
                    {
                        fragment.hasNoResults = true
                        fragment.showNoResults(true)
                        val layout = (fragment.binding as FragmentGalneBexBinding).llLista
                        layout.showView()
                    }
                }
                else
                {
                    // This branch sets the flag but does not call showNoResults, so the visible
                    // no-results message keeps its current state.
                    fragment.hasNoResults = true
                    val text = (fragment.binding as FragmentGalneBexBinding).searchInput.text
                    text?.clear()
                }

                return Unit
            }
            12 ->
            {
                // The exit ends the session as the profile's log-out does (ProfileResultHandler): the stored user goes too.
                app.ui2.SessionManager2.getApp().logout()
                // Logout runs before navigation, so the intro screen opens with no user session.
                NavigationActions.navigate(R.id.action_deferredTermsFragment_to_introFragment, "actionDeferredTermsFragmentToIntroFragment()", NavHostFragment.findNavController(primary as DeferredTermsFragment))
                (secondary as DeferredTermsDialog).dismiss()
                return Unit
            }
            else -> return Unit
        }
    }
}
