/*
 * A navigation options block that pops the back stack up to the stored destination id.
 */
package app.nav.mbway

import androidx.navigation.NavOptionsBuilder

class PopUpToNavOptions(
    private val popUpToId: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        val id = popUpToId
        navOptions.popUpTo(id)
    }
}
