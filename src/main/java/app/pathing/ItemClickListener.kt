/*
 * Turns a callback into a View click listener that passes the bound diesel station to the callback
 * on each click; every branch of type makes the same call.
 */
package app.pathing

import android.view.View
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM

class ItemClickListener(
    val listener: (Any) -> Unit,
    val item: StationDieselPointM,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> listener(item)
            1 -> listener(item)
            2 -> listener(item)
            3 -> listener(item)
            else -> listener(item)
        }
    }

}
