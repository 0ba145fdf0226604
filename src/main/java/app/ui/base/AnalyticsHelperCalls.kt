package app.ui.base

import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

/** The screen call in its static form, as the screens make it: fragment's setupScreenAnalytics. */
fun setupScreenAnalytics(fragment: AnalyticsHelper<*>, screenModel: ScreenModel, isError: Boolean = false) =
    fragment.setupScreenAnalytics(screenModel, isError)

/** Leaves the screen, as the screens' back-press callbacks do: pops it from the back stack. */
fun AnalyticsHelper<*>.navigateBack() {
    findNavController().popBackStack()
}
