/*
 * Displays a posted amount string in the header card's text view.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.base.AnalyticsHelper
import app.ui.binding.CardTextBinding

class GowMovementsHeaderFragment : AnalyticsHelper<CardTextBinding>() {

    override fun getViewBinding() = CardTextBinding.inflate(layoutInflater)

    val amount = MutableLiveData<String>()

    override fun init() {
        lifecycleScope.launchWhenCreated {
            // Observing with viewLifecycleOwner stops updates once the view is gone, and a value
            // posted earlier still shows on first observe.
            amount.observe(viewLifecycleOwner) { binding.amountText.text = it }
        }
    }

}
