package actions

import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import android.Manifest

/**
 * A task a screen posts to one of its views, so that it runs once the view is laid out; kind picks
 * the task and what owner is. 12: the QR reader asks for the camera permission, whose answer
 * (MultiRoleHandler kind 14) starts the camera.
 */
class PostedAction(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (owner as ElectricChargeQRReaderFragment).resultLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
