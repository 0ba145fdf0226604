package app.style

import androidx.navigation.NavController
import androidx.navigation.NavInflater

class ViewModelActionLambda(
        private val navController: NavController,
        private val mode: Int) : Function0<Any?> {

    @Override
    override fun invoke(): Any? {
        // Modes 1 and 2 return the result of r(), modes 0 and 3 and unknown modes return Unit, and
        // mode 4 builds a NavInflater.
        when (mode) {
            1 -> return navController.popBackStack()
            2 -> return navController.popBackStack()
            3 -> { navController.popBackStack(); return Unit }; 0 -> { navController.popBackStack(); return Unit }
            4 -> return NavInflater(navController.context, navController.navigatorProvider)
            else -> {
        navController.popBackStack()
        return Unit; }
        }
    }
}
