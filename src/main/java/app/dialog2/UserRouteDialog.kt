package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.hideView
import app.dialog.showView
import app.routes.UserRoutePresenter
import app.ui.base.AnalyticsBaseFragment
import app.ui.base.AnalyticsNoOpAction
import app.ui.binding.UserRouteBinding
import app.ui2.please
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.user.UserM
import writer.AppPreferences

/**
 * The planned route's dialog (in no file of the first commit; written from its callers): the map
 * in route mode opens it with the route, its station-removal callback and the listener that gets
 * the route back when the dialog closes (UiActionLambda kind 15). Its panel slides in
 * (RouteAnimationLambda 0); its buttons (RouteButtonContent) save the route under an alias, remove
 * the saved favourite (through [routesPresenter]) or start the route; the close button slides the
 * panel out (ClickHandler 5).
 */
class UserRouteDialog(
    val route: RouteM,
    val onStationRemoved: Function1<Any, Any>,
    val onDismissListener: Function1<Any?, Any?>
) : AnalyticsBaseFragment() {

    lateinit var binding: UserRouteBinding

    val user: UserM? = AppPreferences.getUserM()

    val routesPresenter = UserRoutePresenter(this)

    /** False once the route is saved: its stations then stay as they were saved. */
    var swipeLeftEnabled = true

    fun canSwipeLeft(enabled: Boolean) {
        swipeLeftEnabled = enabled
    }

    fun showError(e: Error?) {
        showError(e, AnalyticsNoOpAction.UNIT_TWO)
    }

    /** The saved route was removed: the map gets the route back, no longer saved. */
    fun onSaved(route: RouteM) {
        onDismissListener.invoke(route)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.RouteDialog2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserRouteBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A route saved before shows its remove button in place of save.
        if (route.id > 0) {
            binding.btnGuardar.hideView()
            binding.btnEliminarFav.showView()
            canSwipeLeft(false)
        }
        binding.btnGuardar.setContent { RouteButtonContent(this, 0)() }
        binding.btnEliminarFav.setContent { RouteButtonContent(this, 1)() }
        binding.btnIniciarRuta.setContent { RouteButtonContent(this, 2)() }
        binding.ivCloseRoute.setOnClickListener(ClickHandler(this, 5))
        please(300L, RouteAnimationLambda(this, 0)).scheduleStart()
    }
}
