package appdi

import com.welnevo.xmartplace.XmartApp
import java.util.TimerTask

/** Fires when the app has stayed paused for its inactivity delay: marks the session timed out. */
class InactivityTask(private val app: XmartApp) : TimerTask() {
    override fun run() {
        app.timedOut = true
    }
}
