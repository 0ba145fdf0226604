/*
 * Shows the savings header card. It exposes a LiveData that the savings screen fills with each
 * response, starts a collector while the fragment is started, and sets a formatted subtitle.
 */
package com.welnevo.xmartplace.ui.screen.saving

import app.saving.SavingHeaderCollector as LoadSavingHeaderCoroutine
import app.ui.binding.CardItemBinding
import base.BaseBindingFragment
import dialog.formatWithHtml
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData

class SavingHeaderFragment : BaseBindingFragment<CardItemBinding>() {

    /**
     * Written by SavingFragment.showSavingData. It is null before the first response and after an
     * error.
     */
    val savingsLiveData = MutableLiveData<ResponseSavingData?>()

    override fun getViewBinding() = CardItemBinding.inflate(layoutInflater)

    override fun init() {
        // launchWhenStarted suspends the collector whenever the lifecycle drops below STARTED and
        // resumes it on return.
        lifecycleScope.launchWhenStarted(LoadSavingHeaderCoroutine(this@SavingHeaderFragment, null) as suspend CoroutineScope.() -> Unit)
        binding.subtitleText.text = formatWithHtml(requireContext(),
            getString(R.string.saving__last_year_you_have_saved),
            listOf(getString(R.string.prize_savings_info))
        )
    }
}
