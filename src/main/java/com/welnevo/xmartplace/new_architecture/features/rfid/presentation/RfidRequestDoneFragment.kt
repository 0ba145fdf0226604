/*
 * Shows the final screen of the RFID card request as Compose content under the shared toolbar. The
 * toolbar back button and the screen's home action both call the same navigateToMainFragment
 * dispatcher, so the two exits lead to the same place.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import app.dialog.makeInvisible
import app.dialog.showView
import app.ui.actions.LambdaDispatcher
import app.ui.base.AnalyticsHelper
import app.ui.binding.CardComposeBinding
import com.welnevo.xmartplace.R

class RfidRequestDoneFragment : AnalyticsHelper<CardComposeBinding>() {

    /** Home, with the request flow left behind. */
    private val navigateToMainFragment = LambdaDispatcher(this, 20)

    override fun getViewBinding(): CardComposeBinding {
        return CardComposeBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.include.run {
            // The toolbar root is made visible before its title and buttons are set.
            root.showView()
            toolbarTitle.text = getString(R.string.rfid_request_card_content_title_third)
            btnActionBack.makeInvisible()
            btnBack.apply {
                showView()
                setOnClickListener {
                    navigateToMainFragment.invoke()
                }
            }
        }

        binding.composeView.setContent {
            RequestDoneScreen(onHomeSelected = {
                navigateToMainFragment.invoke()
            })
        }
    }
}
