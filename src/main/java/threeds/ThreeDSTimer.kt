package threeds

import android.os.CountDownTimer
import com.welnevo.xmartplace.ui.screen.webservice3ds.ThreeDSActivity

/** The 3-D Secure page's time limit: when it runs out the page closes as not authorised. */
class ThreeDSTimer(private val activity: ThreeDSActivity) : CountDownTimer(300_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() = activity.finishWithResult(false)
}
