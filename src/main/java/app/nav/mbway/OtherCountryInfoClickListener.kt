/*
 * Click listener that reports the row position it was built with to the callback and ignores the
 * clicked view.
 */
package app.nav.mbway

import android.view.View

class OtherCountryInfoClickListener(private val position : Int, private val callback : (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(position)
    }
}
