package app.hilt

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment

/**
 * One-argument callback shared by several screens; kind selects the branch and target is cast to
 * the type that branch expects. Kind 13: the splash's dynamic link, whose deep link the main
 * activity opens once home shows (MActivity.handleDeepLinks with no link of its own).
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 13) {
            val link = (result as PendingDynamicLinkData?)?.link ?: return
            val fragment = target as SplashFragment
            (fragment.activity as? MActivity)?.deepLinkUri = link
        }
    }
}
