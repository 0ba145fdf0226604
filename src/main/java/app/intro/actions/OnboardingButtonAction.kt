/*
 * Handles clicks on the onboarding buttons: action 0 skips to the end and every other value moves
 * to the next page, finishing after the last one.
 */
package app.intro.actions

import com.welnevo.xmartplace.api.models.analytic.EventModel

class OnboardingButtonAction(d: OnboardingBaseFragment<*>, i: Int):Function0<Unit> {
    private val fragment :OnboardingBaseFragment<*> = d
    private val action = i
    override fun invoke() {
        if(action == 0) {
            // The event is sent only when the current page has a screenModel; its label is the
            // page title followed by _saltar.
            fragment.pages?.get(fragment.currentPosition)?.screenModel?.let {
                fragment.setupEventAnalytics(EventModel(
                                                fragment.flowName(),
                                                "clic enlace",
                                                "${fragment.pages?.get(fragment.currentPosition)?.title}_saltar"),
                                                it)
            }
            fragment.finishOnboarding()
        } else {
            fragment.pages?.get(fragment.currentPosition)?.screenModel?.let {
                fragment.setupEventAnalytics(
                                    EventModel(
                                        fragment.flowName(),
                                        "clic boton",
                                        "${fragment.pages?.get(fragment.currentPosition)?.title}_siguiente"),
                                        it)
            }
            val nextPosition = fragment.currentPosition + 1
            // childCount equals the page count only because init keeps every page attached. For
            // example, with 3 pages at position 2, nextPosition 3 is not below 3, so onboarding
            // finishes.
            if (nextPosition < fragment.pager.childCount) {
                fragment.pager.setCurrentItem(nextPosition)
            } else {
                fragment.finishOnboarding()
            }
        }
    }
}
