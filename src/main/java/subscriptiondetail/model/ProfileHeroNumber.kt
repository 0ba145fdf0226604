/*
 * Holds the user text shown in the hero's profile part.
 */
package subscriptiondetail.model

data class ProfileHeroNumber(
    val userText: String
)
