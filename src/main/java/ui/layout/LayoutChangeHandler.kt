/*
 * Sizes views once their measured width is known, with kind choosing the branch and target's type.
 * Kind 1 sizes the OTP cells from the view width, and the default branch sets a station fragment's
 * pager height. Both of those branches detach the listener on its first call, so their sizing runs
 * once.
 */
package ui.layout

import android.view.View
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import app.ui.binding.SmsOtpBinding
import app.dialog.dpToPx
import com.google.android.material.bottomappbar.BottomAppBar
import kotlin.math.roundToInt

internal class LayoutChangeHandler(
    private val target: Any,
    private val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Any kind other than 0 or 1 takes the else branch, which expects a RefuelStationFragment
        // target.
        when (kind) {
            0 -> {
                (target as BottomAppBar.Behavior).javaClass
                throw NullPointerException()
            }
            1 -> {
                // Detach first so this sizing runs only for the first layout pass.
                v.removeOnLayoutChangeListener(this)
                // For example, a width of 1080px at density 3.0 with 6 cells gives (1080 − 90) / 6
                // = 165px per square cell.
                val width = v.width.toFloat()
                // The target must be an SmsOtpFragment here, or this cast throws
                // ClassCastException.
                val fragment = target as SmsOtpFragment
                val context = fragment.requireContext()
                // Split the width left after a 30dp margin evenly between the code cells
                val itemSize = ((width - dpToPx(context, 30f)) /
                    (fragment.binding as SmsOtpBinding).otpView.itemCount).toInt()
                (fragment.binding as SmsOtpBinding).otpView.setItemHeight(itemSize)
                (fragment.binding as SmsOtpBinding).otpView.setItemWidth(itemSize)
            }
            else -> {
                // Detach so the pager height is set only once.
                v.removeOnLayoutChangeListener(this)
                val fragment = target as RefuelStationFragment
                val context = fragment.requireContext()
                // At density 2.0, 48dp gives 96px, so pagerHeight becomes 96 * 2 + 96 = 288.
                fragment.cardMargin = dpToPx(context, 48f).roundToInt()
                // Height holds two items plus a fixed 96px extra
                fragment.pagerHeight = fragment.cardMargin * 2 + 96
                v.layoutParams.height = fragment.pagerHeight
            }
        }
    }
}
