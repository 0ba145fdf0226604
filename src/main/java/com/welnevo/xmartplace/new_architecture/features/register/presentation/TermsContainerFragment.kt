/*
 * Shows the terms named in the navigation arguments as pager pages. The pages are built from the
 * terms the shared TermsV2ViewModel already holds, plus one fixed legal page. init sets the title,
 * builds the page map, then attaches the adapter. For more than one page it also attaches labelled
 * tabs, and for a single page it hides them. A compose button under the pager runs the dispatcher
 * in signOut.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation

import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.dialog.hideView
import app.navigation.BaseTermsContainerFragment
import app.navigation.TermsContainerFragmentArgs
import app.navigation.WebViewContent
import app.terms.TermsPagerAdapter
import app.ui.actions.LambdaDispatcher
import app.ui.binding.TermsContainerBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.CombinedTerm
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.mgm.MgmButton
import com.google.android.material.tabs.TabLayoutMediator

class TermsContainerFragment : BaseTermsContainerFragment<TermsContainerBinding>() {
    /**
     * Scoped to the activity, so the terms must already be loaded there; this fragment never loads
     * them itself.
     */
    val termsViewModel: TermsV2ViewModel by activityViewModels()

    private val navArgs: TermsContainerFragmentArgs by navArgs()

    override fun getViewBinding() = TermsContainerBinding.inflate(layoutInflater)

    override fun init() {
        // Any type list that includes CEPSAGOW_TERMS switches both title views to the points
        // title.
        val termTitle = getString(
            if (navArgs.type.contains(CombinedTerm.CEPSAGOW_TERMS)) R.string.term_get_your_points
            else R.string.terms
        )

        binding.titleInclude.labelText.text = termTitle
        binding.titleText.text = termTitle

        // Keys the loaded terms by combined term, and a later duplicate replaces an earlier one.
        // Only the data protection and communications terms get page content; the rest get null.
        // The fixed legal page is added last, so toMap lets it win over a loaded term with the
        // same key. Pages are then ordered by enum ordinal and kept only if navArgs.type lists
        // them. For example, a type of COMMUNICATIONS_TERMS plus LEGAL_APPLICATION_TERMS yields
        // two pages in ordinal order.
        val pages = termsViewModel.terms.value?.associateBy { term ->
            term.findCombinedTerm()
        }?.map { (term, terms) ->
            val content = when (term) {
                CombinedTerm.PERSONAL_DATA_PROTECTION_TERMS_N1,
                CombinedTerm.PERSONAL_DATA_PROTECTION_TERMS_N2
                -> WebViewContent(
                    getString(R.string.personal_data_protection), htmlContent = terms.message
                )
                CombinedTerm.COMMUNICATIONS_TERMS -> WebViewContent(
                    getString(R.string.update_email), htmlContent = terms.message
                )

                else -> null
            }
            Pair(term, content)
        }
            ?.plus(Pair(CombinedTerm.LEGAL_APPLICATION_TERMS, WebViewContent(getString(R.string.legal_terms_subtitle), getString(R.string.legal_requeriments))))
            ?.toMap()
            ?.toSortedMap(compareBy { it?.ordinal })
            ?.filter { (key) -> navArgs.type.contains(key) }

        // With no loaded terms, pages is null, so no adapter is set and the tabs stay visible.
        if (pages != null) {
            binding.pager.adapter = TermsPagerAdapter(pages, hostFragment = this)

            if (pages.size > 1) {
                // Labels come from each page's key in sorted order; the legal page has no label
                // case and shows "---".
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = when (pages.entries.elementAt(position).key) {
                        CombinedTerm.PERSONAL_DATA_PROTECTION_TERMS_N1,
                        CombinedTerm.PERSONAL_DATA_PROTECTION_TERMS_N2 -> getString(R.string.personal_data_protection)

                        CombinedTerm.COMMUNICATIONS_TERMS -> getString(R.string.update_email)

                        else -> "---"
                    }
                }.attach()
            } else {
                binding.tabLayout.hideView()
            }
        }

        binding.composeView.setContent {
            MgmButton(stringResource(R.string.do_updates_later), ::signOut, false)
        }
    }

    /** The button: the terms shown are accepted, the screen that asked for them is told (LambdaDispatcher kind 3) and this one closes. */
    private fun signOut() {
        LambdaDispatcher(this, 3)()
    }
}
