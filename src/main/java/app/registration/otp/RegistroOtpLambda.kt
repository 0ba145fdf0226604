/*
 * Click action for the email OTP screen. Variant 0 asks the fragment to log out and passes
 * DispatchLambda 7 as the follow-up. Any other variant launches the device's email app.
 */
package app.registration.otp

import android.content.Intent
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import app.hilt.DispatchLambda

class RegistroOtpLambda(
    val fragment: RegistroOtpEmailFragment, val variant: Int
) : Function0<Unit> {
    override fun invoke()
    {
        when (variant) {
            0 -> {
                fragment.welnevoLogout(DispatchLambda(fragment, 7))
            }
            else -> {
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens the email app's main screen; if no app
                // handles it, startActivity throws ActivityNotFoundException.
                val emailIntent = Intent(Intent.ACTION_MAIN)
                emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                val finalIntent = emailIntent
                // NEW_TASK starts the email app in its own task.
                finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(finalIntent)
            }
        }
    }
}
