package app.dialog

import android.view.View

// Invokes the callback, then keeps the view unclickable for the throttle period
class ThrottledClickListener(
    private val onClick: (View) -> Unit,
    private val view: View,
    private val throttleMillis: Long
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The listener's view is passed to the callback, not the clicked v.
        onClick.invoke(view)
        // Clicks that arrive during the throttle period are dropped. A click that reaches onClick
        // again only re-posts the timer.
        view.isClickable = false

        view.postDelayed({
            view.isClickable = true
        }, throttleMillis)
    }
}
