package app.style

import v2.K_2
import v2.L_2

class ViewModelActionLambda(
        private val navController: K_2,
        private val mode: Int) : Function0<Any?> {

    @Override
    override fun invoke(): Any? {
        // Modes 1 and 2 return the result of r(), modes 0 and 3 and unknown modes return Unit, and
        // mode 4 builds an L_2.
        when (mode) {
            1 -> return navController.r()
            2 -> return navController.r()
            3 -> { navController.r(); return Unit }; 0 -> { navController.r(); return Unit }
            4 -> return L_2(navController.a, navController.v)
            else -> {
        navController.r()
        return Unit; }
        }
    }
}
