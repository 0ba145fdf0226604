package app.pathing

import android.view.View

import com.welnevo.xmartplace.api.models.pathing.RouteM

/**
 * The kind value is stored but never read, so every instance behaves the same on click.
 */
class RouteClickListener(
    private val listener: (RouteM) -> Unit,
    private val item: RouteM,
    private val kind: Int
) : View.OnClickListener {
    // Every kind (listener, GPS location listener, favorite listener) hands the route to its callback.
    override fun onClick(v: View?) {
        listener.invoke(item)
    }
}
