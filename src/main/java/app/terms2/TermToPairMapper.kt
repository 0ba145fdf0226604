/*
 * Turns a term into a pair of its uuid and true, ignoring all other fields of the term.
 */
package app.terms2

import com.welnevo.xmartplace.domain_data.TermV2Domain

internal object TermToPairMapper : (TermV2Domain) -> Pair<String, Boolean?> {
    override fun invoke(term: TermV2Domain): Pair<String, Boolean?> {
        return term.uuid to true
    }

}
