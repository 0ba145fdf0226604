/*
 * Lists the PERMITS category of terms as switchable consents: each switch change goes to
 * TermsV2ViewModel.updateConsent, and every saved-terms value is fed back into the adapter.
 */
package com.welnevo.xmartplace.ui.screen.gestionconsentimiento

import adapters.ConsentAdapter as ConsentPresenter
import androidx.fragment.app.viewModels
import app.ui.binding.RecyclerBinding
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.consent.ui.ConsentFragmentBase
import app.terms2.TermsCategory
import writer.AppPreferences

class GestionConsentimientoFragment :
    ConsentFragmentBase<RecyclerBinding>() {

    init {
        AppPreferences.init()
    }

    val viewModel: TermsV2ViewModel by viewModels()

    override fun getViewBinding(): RecyclerBinding {
        return  RecyclerBinding.inflate(layoutInflater)
    }

    private val presenter = ConsentPresenter()

    override fun init() {
        binding.recyclerView.adapter = presenter
        // The adapter reports the consent name, option id and new value, and these pass unchanged
        // to the view model.
        presenter.onConsentChanged = { consentName, optionId, value ->
            viewModel.updateConsent(consentName, optionId, value)
        }

        viewModel.termsSaved.observe(viewLifecycleOwner) {
            presenter.setData(it)
        }

        // The loader goes up before the request starts, and each terms state is then handed to the
        // base class's success under kind 2.
        showLoading()
        viewModel.loadTerms(TermsCategory.PERMITS)
        viewModel.terms.observe(viewLifecycleOwner) { state ->
            success(state, 2)
        }
    }

}
