/*
 * Callback that switches on index to run the route dialog's animations and its save flow. Cases 0,
 * 1 and 3 expect an AnimationBuilder, and case 2 expects a numeric route id; an argument of the
 * wrong type throws ClassCastException. Any other index dismisses the owner and reports its route
 * to onDismissListener.
 */
package app.dialog2

import app.animation4.AnimationBuilder
import app.dialog.hideView
import app.dialog.showView
import app.ui2.animate
import app.ui2.please

class RouteAnimationLambda(
    private val owner: UserRouteDialog,
    private val index: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                (p1 as AnimationBuilder).animate(owner.binding.llAnimar, RouteDialogAnimations.panelIn)
            }

            1 -> {
                // Registers the saved-route banner with its expectation on the animation
                val animation = p1 as AnimationBuilder
                val view = owner.binding.rlGuardarok
                animation.animate(view) { invisible() }
            }

            2 -> {
                // Case 2 swaps the save button for the remove-favourite button, shows the saved
                // banner and stores the new id on the route.
                val id = (p1 as Number).toInt()
                owner.canSwipeLeft(false)

                owner.binding.btnGuardar.hideView()
                owner.binding.btnEliminarFav.showView()
                owner.binding.rlGuardarok.showView()

                owner.route.id = id
                // Schedules case 1, which hides the banner again, with a start delay of 3000.
                val animation = please(500L, RouteAnimationLambda(owner, 1))
                animation.startDelay = 3000L
                animation.scheduleStart()
            }

            3 -> {
                (p1 as AnimationBuilder).animate(owner.binding.llAnimar, RouteDialogAnimations.panelOut)
            }

            else -> {
                owner.dismiss()
                owner.onDismissListener.invoke(owner.route)
            }
        }
    }
}
