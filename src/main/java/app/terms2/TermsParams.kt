/*
 * Lists the term categories that TermsCategoryLoader fetches, making one request for each.
 */
package app.terms2

internal data class Params(
    val termCategories: List<TermsCategory>
)
