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
)
