package app.rfid.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * The nav options an RFID push's screen opens with (RfidHandler): singleTop, so that a push that
 * repeats while its screen shows does not stack the same screen again.
 */
class RegisterValidationError(val launchSingleTop: Boolean) {
    companion object {
        @JvmStatic
        fun buildNavOptions(action: RegisterValidationError, navController: NavController): NavOptions =
            NavOptions.Builder().setLaunchSingleTop(action.launchSingleTop).build()
    }
}
