/*
 * Maps a possibly null list of terms to ConsentItem objects, hands them to the fragment's adapter
 * and then hides the loading indicator.
 */
package app.navigation

import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment
import kotlin.Unit

class ConsentListCallback(private val fragment: ConsentNewFragment) : (List<TermV2Domain>?) -> Unit {
    override fun invoke(consentElements: List<TermV2Domain>?) {
        // A null list becomes an empty one, so the adapter is cleared and the loader is still
        // hidden.
        fragment.adapter.consents = consentElements.orEmpty().map { ConsentItem.fromTermV2Domain(it) }
        fragment.hideLoading()
    }
}
