package com.welnevo.xmartplace.ui.screen.registrogow

import util.EventModelFactory
import android.os.Bundle
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.R

/**
 * Used as a plain click callback: logs the join-button event, then moves to the club's sign-up
 * form carrying a flag for the source.
 */
class BecomeToGowTrackingAction(private val fragment: BecomeToGowFragment) : () -> Unit {
    override fun invoke() {
        val model = EventModelFactory.create("navigation")
        model.contentType = "clic boton"
        model.itemId = "hazte sociow del club acme gow para acceder a esta ofertay muchas mas_hazte sociow"
        // Logged before navigating, so the event is recorded under BecomeToGowFragment's screen
        // model.
        fragment.setupEventAnalytics(model, BecomeToGowFragment.createScreenModel())

        val bundle = Bundle()
        // Each source maps to its own Boolean key in the bundle; OPENED_FROM_REGISTER and a null
        // source send an empty bundle.
        when(fragment.args.openSource) {
            BecomeToGowFragment.OpenSource.OPENED_FROM_HOME -> bundle.putSerializable("key_is_open_in_home_data", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_RFID -> bundle.putSerializable("key_is_open_in_rfid_data", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS -> bundle.putSerializable("key_is_open_in_cool_tabs_data", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS -> bundle.putSerializable("key_is_open_in_invite_friends_data", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_MGM -> bundle.putSerializable("key_is_open_in_enter_code_data_MGM", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP -> bundle.putSerializable("key_is_open_in_enter_code_data_CUP", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE -> bundle.putSerializable("key_is_open_in_enter_code_data", true)
            BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS -> bundle.putSerializable("key_is_open_in_subscriptions_data", true)
            else -> {}
        }

        // Navigates by raw action id with a hand-built bundle, so these keys are not checked
        // against the destination's arguments: the sign-up form reads them (LoyaltyNewFragment.getOpenSource)
        NavigationHelper.findNavController(fragment).navigate(R.id.action_becomeToGowFragment_to_loyaltyNewFragment, bundle)
    }
}
