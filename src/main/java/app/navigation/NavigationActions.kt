package app.navigation

import androidx.navigation.NavController
import app.dialog.navigateSafe

/** Navigation by a graph action's id; the name is the Directions call it stands for. */
object NavigationActions {
    fun navigate(actionId: Int, name: String, navController: NavController) = navController.navigateSafe(actionId)
}
