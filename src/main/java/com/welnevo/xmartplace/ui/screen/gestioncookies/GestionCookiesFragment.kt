/*
 * Shows the cookie settings screen: it records screen analytics, hides the bottom bar, builds the
 * header message and lists the cookie options. Stored cookie conditions are read through the view
 * model's use case and posted into its LiveData. The observed value then goes to the base class's
 * success with kind 1, while switch changes go to a CookiesFragmentCallback.
 */
package com.welnevo.xmartplace.ui.screen.gestioncookies

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui.binding.LinearListBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import cookies.CookiesAdapter
import cookies.CookiesFragmentCallback
import cookies.CookiesFragmentBase
import app.dialog.appendHighlightedText as appendStyledText
import app.consent.CookiesConditionsApplier
import writer.AppPreferences

class GestionCookiesFragment(
) : CookiesFragmentBase<LinearListBinding>() {
    val adapter = CookiesAdapter()

    init {
        AppPreferences.init()
    }

    /**
     * termsViewModel holds the lazy delegate itself, and viewModel reads through it, so both reach
     * the same TermsV2ViewModel instance.
     */
    val termsViewModel = viewModels<TermsV2ViewModel>()
    private val viewModel: TermsV2ViewModel by termsViewModel
    override fun getViewBinding(): LinearListBinding {
        return LinearListBinding.inflate(layoutInflater)
    }

    override fun init() {
        val analyticsModel = ScreenModel()
        analyticsModel.userLogin = "no"
        analyticsModel.pageName = "gow/onboarding/configuracion_cookies"
        analyticsModel.pageType = "fragment"
        analyticsModel.pageHierarchy = "onboarding - configuracion cookies"
        analyticsModel.pageLevel1 = "onboarding"
        analyticsModel.pageLevel2 = "configuracion cookies"
        setupScreenAnalytics(analyticsModel)

        (requireActivity() as MActivity).setBottomBarVisible(false)
        (binding.layoutHeader.titleText as TextView).setText(R.string.static_title_cookies)

        // The message is the cookies text, a space, the summary title and a trailing space;
        // appendStyledText then adds its styled part, and a final period closes the sentence.
        val messageCookies = SpannableStringBuilder()
            .append(getText(R.string.static_text_message_cookies))
            .append(" ")
            .append(getText(R.string.static_title_cookies_resume))
            .append(" ")

        messageCookies.appendStyledText(requireContext())

        messageCookies.append(".");

        binding.titleView.text = SpannableString(messageCookies)
        binding.titleView.setOnClickListener {
        }

        // Results are posted rather than set, so they reach the LiveData even if these callbacks
        // run off the main thread.
        viewModel.getSharedPrefDomainCookiesUseCase.execute(CookiesConditionsApplier(0), onSuccess = {
            viewModel.mutableCookiesConditions.postValue(it)
        }, onError = {
            viewModel.mutableError.postValue(it)
        })

        viewModel.cookiesConditions.observe(this.viewLifecycleOwner) { optinsCookiesValue ->
            success(optinsCookiesValue, 1)
        }

        binding.recyclerView.adapter = adapter
        // A switched cookie saves the accepted ones (CookiesFragmentCallback's saving kind).
        adapter.onCookiesChanged = CookiesFragmentCallback(this, 1)
    }

}
