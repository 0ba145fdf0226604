/*
 * Handles a tap in one of two ways: action 0 toggles the fragment's favorite flag, and any other
 * value runs its back handler.
 */
package app.card.options

import android.os.Handler
import android.view.View
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment

class CardOptionsClickListener(val fragment: OpcionesTarjetaFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {
                fragment.isFavorite = !fragment.isFavorite

                // Queues AlignmentImpl to run 50 ms after the toggle on this thread's looper.
                Handler().postDelayed(AlignmentImpl(fragment, 0), 50)
            }
            else -> fragment.backPressedHandler.invoke()
        }
    }
}
