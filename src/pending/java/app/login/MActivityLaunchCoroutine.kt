/*
 * Collects the session manager's station repository into a ScreenCollector bound to the activity,
 * suspending while the collection runs.
 */
package app.login

import app.pairing.handlers.ScreenCollector
import app.ui2.getSessionManager
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity

internal class MActivityLaunchCoroutine(
    private val activity: MActivity,
) {
    suspend operator fun invoke() {
        XmartApp.getAppContext().getSessionManager().stationRepository.collect(ScreenCollector(activity, 8))
    }
}
