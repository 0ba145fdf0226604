package app.nav.mbway

import android.view.View
import com.welnevo.xmartplace.api.models.user.PayMethod

// kind 0/2: options menu of an MB WAY method / a card; 1/else: favorite button of an MB WAY method / a card.
class PayMethodClickListener2(
    private val callback: (PayMethod?) -> Unit,
    private val method: PayMethod,
    private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every branch passes the method bound at construction, never anything taken from the
        // clicked view.
        when (kind) {
            0 -> callback.invoke(method)
            1 -> callback.invoke(method)
            2 -> callback.invoke(method)
            else -> callback.invoke(method)
        }
    }
}
