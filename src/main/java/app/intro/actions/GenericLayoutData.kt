package app.intro.actions

import com.welnevo.xmartplace.api.models.analytic.ScreenModel

/**
 * Content for one onboarding page; null descriptionDown hides the lower text.
 */
data class GenericLayoutData(
   val image: Int,
   val title: String,
   val descriptionUp: String,
   val descriptionDown: String?,
   val onBoardingGow: Boolean?,
   val screenModel: ScreenModel?
) {
    companion object {
        /**
         * The page under the names the club's welcome pages (LoyaltyEntryFragment) give its parts:
         * the icon, the text, an optional second text and the flag, in the same places.
         */
        operator fun invoke(iconId: Int, title: String, description: String, actionText: String?, showActionIcon: Boolean?, screenModel: ScreenModel?) =
            GenericLayoutData(iconId, title, description, actionText, showActionIcon, screenModel)
    }
}
