/*
 * Index-selected callbacks on a HomeFragment, where referrals picks between two variants of each
 * action. Index 0 navigates, index 1 runs the button action and logs its label, index 2 logs the
 * close click, and other indices log the screen view. The analytics screen model always comes from
 * createReferralScreenModel(referrals).
 */
package app.home

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.dialog.navigateTo
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import java.util.Locale

class HomeDialogActions(val fragment: HomeFragment, val referrals: Boolean, val index: Int) :
    () -> Any {
    
    /**
     * Takes its arguments in the opposite order and fixes the index at 1, the branch that runs the
     * button action and logs its label.
     */
    constructor(referrals: Boolean, fragment: HomeFragment) : this(fragment, referrals, 1)
    
    override fun invoke(): Any {
        when(index) {
            0 -> fragment.findNavController().navigateTo(
                if (referrals) R.id.action_home_fragment_to_new_loyalty_fragment else R.id.action_home_fragment_to_invite_friend_fragment
            )
            1 -> {
                // Despite its name, webView holds the analytics label, built from two string
                // resources joined by an underscore; each also block runs a side effect after the
                // label is built, without changing it.
                val webView = if (referrals) {
                    val shortUrl = fragment.getString(R.string.test_app_url)
                    "${shortUrl}_${fragment.getString(R.string.form_event_click_action_value_end)}".also {
                        val app = XmartApp.getAppContext()
                        // A known last location is opened as a geo URI; Locale.ENGLISH keeps the
                        // decimal point a period, so lat 40.5 and lon -3.7 give
                        // geo:40.500000,-3.700000.
                        if (SessionManager2.getInstance().lastLocation != null) {
                            val myLocation = SessionManager2.getInstance().lastLocation
                            val uri: Uri =
                                Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f",
                                    myLocation?.lat, myLocation?.lon))


                            fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                } else {
                    fragment.getString(R.string.read_more_url).let { later ->
                        "${later}_${fragment.getString(R.string.form_event_click_later_type_value)}"
                    }.also {
                        fragment.findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToInviteFriendFragment())
                    }
                }

                fragment.setupEventAnalytics(
                    EventModel(
                        "navigation",
                        "clic boton",
                        webView
                    ),
                    HomeFragment.createReferralScreenModel(referrals)
                )
            }

            2 -> fragment.setupEventAnalytics(
                EventModel(
                    "navigation",
                    "click aspa",
                    "_cerrar"
                ),
                HomeFragment.createReferralScreenModel(referrals)
            )
            else -> fragment.setupScreenAnalytics(
                HomeFragment.createReferralScreenModel(referrals)
            )
        }
        return Unit
    }
}
