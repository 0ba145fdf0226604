/*
 * A navigation options block that pops the back stack up to destinationId only when clearBackStack
 * is true. Otherwise it leaves the builder unchanged.
 */
package app.nav.mbway

import androidx.navigation.NavOptionsBuilder

class ConditionalPopUpTo(
    private val destinationId: Int,
    private val clearBackStack: Boolean
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        val clearBackStackValue = clearBackStack
        if (clearBackStackValue) {
            optionsBuilder.popUpTo(destinationId)
        }
    }
}
