package app.favorites

import com.welnevo.xmartplace.api.models.pathing.RouteM

/** The favourite routes list's row click: a row itself opens nothing, its heart and GPS buttons act. */
class RouteClickListener private constructor() : (RouteM) -> Unit {
    override fun invoke(route: RouteM) {}

    companion object {
        @JvmField
        val INSTANCE = RouteClickListener()
    }
}
