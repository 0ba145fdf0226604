package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import app.ui.binding.DeferredTermsBinding
import app.ui.screens.HiltBaseFragment as BaseBindingFragment
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.dialog.hideView
import app.terms2.TermsCategory
import app.ui.screens.ReactivateUserDialog
import app.ui.screens.DeferredTermsHandler

class DeferredTermsFragment : BaseBindingFragment<DeferredTermsBinding>() {

    /**
     * The ViewModel is scoped to this fragment, so a new fragment instance gets a new
     * TermsV2ViewModel.
     */
    private val termsViewModelDelegate = viewModels<TermsV2ViewModel>()
    val terms: TermsV2ViewModel get() = termsViewModelDelegate.value
    val termsViewModel: TermsV2ViewModel get() = terms

    // The reactivation sheet shown, which its accept (DeferredTermsHandler's reactivate kind) closes
    private var reactivateDialog: ReactivateUserDialog? = null

    private val navArgsDelegate = navArgs<DeferredTermsFragmentArgs>()
    val loadingState = mutableStateOf(false)

    override fun getViewBinding(): DeferredTermsBinding
        = DeferredTermsBinding.inflate(layoutInflater)

    override fun init() {
        requireActivity().window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.gray_back_dialog)

        binding.include.apply {
            btnActionBack.hideView()
            tvTitle.text = getString(R.string.title_accept_deferred_terms)
        }
        binding.composeView.setContent {
            DeferredTermsScreen(
                fragment = this@DeferredTermsFragment,
                loadingState = loadingState
            )
        }
        // The loading indicator is hidden only once the WebView has finished rendering the terms
        // HTML.
        binding.webViewTermsGow.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }
        }
        showLoading()
        terms.getTerms(TermsCategory.GENERAL)
        // Each emission reloads the HTML. When acceptance is required, the checkbox is cleared so
        // the user has to tick it again for the terms now shown.
        terms.mutableTerms.observe(viewLifecycleOwner){
            if(it.required == true){
                binding.cboxTerms.isChecked =  false
            }
            // The HTML is passed in as a string with a null base URL and a null history URL,
            // decoded as UTF-8.
            binding.webViewTermsGow.loadDataWithBaseURL(null, it.message.orEmpty(), "text/html", "utf-8", null)
        }
        binding.cboxTerms.setOnCheckedChangeListener { _, s ->
            Log.e("checkended", "$s")
        }

        // Any emission navigates home, whatever value it carries.
        terms.termsSaved.observe(viewLifecycleOwner){
            val director = DeferredTermsFragmentDirections.termsToHome()
            findNavController().navigate(director)
        }
        val cboxTerms = binding.cboxTerms
        // Tapping the policy text toggles the checkbox, so the text acts as a larger touch target
        // for it.
        binding.tvPolitica.setOnClickListener{
            if( cboxTerms.isChecked() ){
                cboxTerms.setChecked(false)
            }
            else {
                cboxTerms.setChecked(true)
            }
        }
        // Only a true value opens the reactivation dialog. A false value is ignored. A failed load
        // finishes no page, so the loading indicator is hidden here too.
        terms.error.observe(this.viewLifecycleOwner){
            hideLoading()
            if (it == true){
                reactivateDialog = ReactivateUserDialog(onAcceptAction, onCancelAction, requireActivity()).also { it.show() }
            }
        }
        // Show the reactivation dialog when the navigation arguments ask for it
        if(navArgsDelegate.value.showReactivateDialog) {
            val activity = requireActivity()
            reactivateDialog = ReactivateUserDialog(onAcceptAction, onCancelAction, activity).also { it.show() }
        }
    }

    /**
     * Accepting reactivates the user at the backend (DeferredTermsHandler's last kind), and the terms stay to be
     * accepted. Its exit signs out and leads to the intro (DeferredTermsHandler's exit kind). Both lambdas are set at
     * construction, before init() can use them.
     */
    private val onAcceptAction = {
        DeferredTermsHandler(this, 3)(reactivateDialog)
    }

    private val onCancelAction = {
        DeferredTermsHandler(this, 2)(reactivateDialog)
    }
}
