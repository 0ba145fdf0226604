/*
 * A no-argument callback whose caseIndex picks one of six actions on InviteFriendFragment: sending
 * analytics events, opening the conditions screen, setting needsRefresh, or sending screen
 * analytics. InviteFriendResultObserver assigns indices 1 to 5 to the callbacks of
 * MgmInfoDialogFragment. InviteFriendContentLambda uses the default index 0 for the "how it works"
 * menu item. Event labels are string resources joined with "_".
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.annotation.SuppressLint
import com.welnevo.xmartplace.R

class InviteFriendActionLambda(
    private val fragment: InviteFriendFragment,
    private val caseIndex: Int = 0
) : () -> Unit {

    @SuppressLint("ResourceType")
    @Suppress("kotlin:S1656")
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                fragment.trackEvent(
                    eventName = AnalyticsConstants.NAVIGATION_NAME,
                    label = fragment.getString(R.string.mgm__invite_friend_title) + "_" + fragment.getString(R.string.mgm__amount_title) + "_" + fragment.getString(
                        R.string.mgm__button_how_works
                    )
                )
                fragment.navigateToConditions()
            }
            1 -> {
                fragment.navigateToConditions()
            }
            2 -> {
                // InviteFriendResultObserver's code-list case opens the info dialog only while
                // needsRefresh is false, so closing the dialog once stops it from being opened
                // again by later results.
                fragment.needsRefresh = true
                fragment.trackEvent(
                    eventName = "clic icono",
                    label = fragment.getString(R.string.mgm_info_dialog_title) + "_cerrar"
                )
            }
            3 -> {
                fragment.trackEvent(
                    eventName = "clic boton",
                    label = fragment.getString(R.string.mgm_info_dialog_title) + "_" + fragment.getString(
                        R.string.mgm_info_dialog_btn_accept
                    )
                )
            }
            4 -> {
                fragment.trackEvent(
                    eventName = "clic boton",
                    label = fragment.getString(R.string.mgm_info_dialog_title) + "_" + fragment.getString(
                        R.string.mgm_info_dialog_how_works
                    )
                )
            }
            else -> {
                // Every index from 5 upward lands here. The info dialog calls index 5 as
                // sendScreenAnalytics from its onViewCreated.
                fragment.setupScreenAnalytics(fragment.buildScreenModel())
            }
        }
    }

}
