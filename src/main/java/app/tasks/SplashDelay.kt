package app.tasks

import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import kotlinx.coroutines.delay

/**
 * Waits for the splash delay, then marks it elapsed on [fragment] and lets the fragment continue.
 */
internal class SplashDelay(private val fragment: SplashFragment) {

    private val delayMillis = 3000L

    suspend operator fun invoke() {
        delay(delayMillis)
        // Set before proceed() so the fragment sees the delay as elapsed.
        fragment.delayElapsed = true
        fragment.proceed()
    }
}
