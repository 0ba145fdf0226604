/*
 * A navigation options block that always pops up to destinationId, with no flag check like the one
 * in ConditionalPopUpTo.
 */
package app.nav.mbway

import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(
    private val destinationId: Int,
    private val caseIndex: Int
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.popUpTo(destinationId)
    }
}
