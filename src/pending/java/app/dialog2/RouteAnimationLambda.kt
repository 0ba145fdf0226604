package app.dialog2

import app.dialog.hideView
import app.dialog.showView

/**
 * One callback type that dispatches on index. 0 and 3 run the panel animations, 1 sets up the
 * saved banner, and 2 handles a saved route. Any other index closes the dialog.
 */
class RouteAnimationLambda(
    private val owner: UserRouteDialog,
    private val index: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                ua.a_2.a(p1 as ua.a_2, owner.binding.llAnimar, RouteDialogAnimations.panelIn)
            }

            1 -> {
                // Registers the saved-route banner with its expectation on the animation
                val animation = p1 as ua.a_2
                val view = owner.binding.rlGuardarok
                animation.b = view
                val viewAnimation = ua.b_2(animation, view)
                animation.a.add(viewAnimation)
                val expectations = va.b_2(animation)
                expectations.a.add(wa.a_2())
                viewAnimation.c.addAll(expectations.a)
            }

            2 -> {
                // Index 2 receives the saved route id as a Number.
                val id = (p1 as Number).toInt()
                owner.canSwipeLeft(false)

                owner.binding.btnGuardar.hideView()
                owner.binding.btnEliminarFav.showView()
                owner.binding.rlGuardarok.showView()

                // The id is stored on the route before the banner animation starts, so later
                // deletion can use it.
                owner.route.id = id
                val animation = app.ui2.B0_2.a(500L, RouteAnimationLambda(owner, 1))
                animation.c = 3000L
                animation.b()
            }

            3 -> {
                ua.a_2.a(p1 as ua.a_2, owner.binding.llAnimar, RouteDialogAnimations.panelOut)
            }

            else -> {
                // The dialog is dismissed first, then the route is passed to the dismiss listener.
                owner.dismiss()
                owner.onDismissListener.invoke(owner.route)
            }
        }
    }
}
