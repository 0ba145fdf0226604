/*
 * Wraps one of four actions on the main activity as a no-argument function, chosen by kind. Kind 0
 * tracks the central nav button and calls prepareForSurtidor. Kind 1 clears the whole session and
 * kind 2 clears only the session flags; both then move the activity's login state to
 * INTRO_REQUIRED. Any other kind navigates to the home destination.
 */
package app.login

import app.ui2.getSessionManager
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import navigation.ActivityFragmentOptions

class MActivityActionLambda(
    private val activity: MActivity,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 and 3 and above yield Unit; kinds 1 and 2 yield null when the activity has no
     * introState flow.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            activity.trackNavBarSelection("boton central")
            activity.prepareForSurtidor()
            Unit
        }
        1 -> {
            XmartApp.getAppContext().getSessionManager().clearSession()
            // Atomically move the login state to INTRO_REQUIRED, keeping the error description
            activity.introState?.let { flow ->
                while (true) {
                    // Another writer can change the value between this read and the compare, so
                    // the loop retries until the swap succeeds. The retry always builds the new
                    // state from the latest value, so its errorDescription is never lost.
                    val v = flow.value
                    if (flow.compareAndSet(v, SdkLoginState(LoginState.INTRO_REQUIRED, v.errorDescription))) break
                }
            }
        }
        2 -> {
            XmartApp.getAppContext().getSessionManager().clearSessionFlags()
            activity.introState?.let { flow ->
                while (true) {
                    val v = flow.value
                    if (flow.compareAndSet(v, SdkLoginState(LoginState.INTRO_REQUIRED, v.errorDescription))) break
                }
            }
        }
        else -> {
            val options = ActivityFragmentOptions(
                vfaMandatory = false,
                isCodeInvite = false,
                closeOnSuccess = R.id.nav_home,
                finishActivity = true,
                noHistory = false,
                callerId = -1,
                animIn = -1,
                animOut = -1,
                animPop = -1,
            )
            activity.navController.navigate(R.id.nav_home, null, options)
            Unit
        }
    }
}
