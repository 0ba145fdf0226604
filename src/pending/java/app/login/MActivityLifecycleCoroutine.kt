/*
 * Runs the station collection only while the activity is RESUMED. The collection is cancelled when
 * the activity pauses and restarted on each resume.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welnevo.xmartplace.ui.screen.MActivity

internal class MActivityLifecycleCoroutine(
    private val activity: MActivity,
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { MActivityLaunchCoroutine(activity).invoke() }
    }
}
