package app.dispatch2
























import kotlinx.coroutines.launch



















import app.tasks.SplashDelay










import android.graphics.drawable.AnimationDrawable


import com.welnevo.xmartplace.ui.screen.splash.SplashFragment



/**
 * Runs one of several small tasks picked by action. receiver and argument are cast to whatever
 * that case expects, so a wrong pairing fails with ClassCastException only when run() executes,
 * not at construction. Any code outside 0..28 falls to the last branch.
 */
class FutureListener(
    public val action: Int,
    public val receiver: Any?,
    public val argument: Any?
) : Runnable {

    public final override fun run(): Unit {
        when (this.action) {
            24 -> {
                val animation = this.receiver as AnimationDrawable
                val fragment = this.argument as SplashFragment
                // The animation starts before the startup work is launched in the fragment scope.
                animation.start()
                fragment.scope.launch { SplashDelay(fragment)() }
            }
            else -> {
                // The body of the else (action 29: the error dialog of DradaNixFragment) waits in
                // FutureListener.2.kt with the other branches that nothing in the build creates.
            }
        }
    }
}
