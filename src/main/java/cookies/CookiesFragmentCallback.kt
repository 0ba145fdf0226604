/*
 * Function object that GestionCookiesFragment's observers call, with behaviour chosen by kind.
 * Kind 0 takes a list of domain cookie conditions, resolves their title and message string
 * resources into CookiesConditionsItem values and assigns them to the adapter, which then redraws.
 * Any other kind maps the adapter's visible items back to domain entries and saves their ids as
 * the accepted cookies.
 */
package cookies

import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.gestioncookies.GestionCookiesFragment

class CookiesFragmentCallback(
    private val fragment: GestionCookiesFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cookiesConditions = (p as List<CookiesConditionsDomain>)
                    .map { termsDomain ->
                        val context = fragment.requireContext()
                        CookiesConditionsItem(
                            termsDomain.id,
                            context.getString(termsDomain.title),
                            context.getString(termsDomain.message),
                            termsDomain.isAccepted,
                            termsDomain.isRevocable
                        )
                    }

                fragment.adapter.items = cookiesConditions
            }

            else -> {
                // Items whose key matches neither known domain are dropped by mapNotNull before
                // saving.
                fragment.adapter.getVisibleItems()
                    .mapNotNull { it.findDomain() }
                    .also { list ->
                        (fragment.termsViewModel.value as TermsV2ViewModel)
                            .saveCookiesAcceptance(list.map { it.id })
                    }
            }
        }
    }
}
