/*
 * Puts a route into a new Bundle under "serializable_data_extra_1" and sets the
 * "serializable_data_extra" flag to true.
 */
package app.favorites

import android.os.Bundle
import com.welnevo.xmartplace.api.models.pathing.RouteM

class RouteBundleBuilder : (RouteM) -> Unit {
    override fun invoke(route: RouteM) {
        Bundle().apply {
            putBoolean("serializable_data_extra", true)
            putSerializable("serializable_data_extra_1", route)
        }
    }
}
