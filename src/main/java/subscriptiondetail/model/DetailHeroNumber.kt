/*
 * Pairs a label with an optional number value, which may be null.
 */
package subscriptiondetail.model

data class DetailHeroNumber(
    val text: String,
    val numberValue: String?
)
