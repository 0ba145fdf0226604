/*
 * Handles the route alias dialog's actions, picked by kind: 0 sends a pathing request carrying the
 * dialog's route and the alias typed in it, and any other kind dismisses the dialog. The request
 * copies the route's start and end coordinates and names plus its station list, then goes to the
 * diesel service for diesel routes or to the charge point service otherwise. The reply is handled
 * later by a PathingCallback bound to the dialog's inputHelper.
 */
package app.dialog2

import app.pathing.PathingCallback
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.pathing.PathingRequest
import com.welnevo.xmartplace.api.requestmodels.pathing.PathingRequestData
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import kotlin.Unit
import okhttp3.RequestBody
import writer.ApiClient

class PaymentRoutePathingAction(
    private val presenter: RouteAliasDialog,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // Read before the branch, so both requests carry the same alias text.
                val alias = (presenter.binding.edtAlias as TextInputEditText).text.toString()
                val route: RouteM = presenter.route
                val routePresenter = presenter.inputHelper
                if (route.isDiesel) {
                    val userId = presenter.user.id
                    // With no user ID the action returns before showLoading, so no request is sent
                    // and no loading state appears.
                    if (userId == null) return
                    val startMarker: LatLng = route.getStartLatLng()
                    val startAddress = route.startName
                    val endMarker: LatLng = route.getEndLatLng()
                    val endAddress = route.endName
                    val pointList = route.getDieselStationPoints()
                    // The safe call means the loading state is shown only when inputHelper has a
                    // view attached.
                    val routeView = routePresenter.view as RouteAliasDialog?
                    routeView?.showLoading()
                    // The last argument differs between the branches: 0 here and 1 for charge
                    // point routes.
                    val callback = PathingCallback(routePresenter, true, 0)
                    val request = PathingRequest().apply {
                        data = PathingRequestData().apply {
                            this.userID = userId
                            // pathing is not replaced; apply fills the object the request data
                            // already holds.
                            this.pathing.apply {
                                this.startLat = startMarker.latitude
                                this.startLon = startMarker.longitude
                                this.startName = startAddress
                                this.endLat = endMarker.latitude
                                this.endLon = endMarker.longitude
                                this.endName = endAddress
                                resetAutonomy()
                                this.alias = alias
                                stations = pointList
                            }
                        }
                    }
                    // The request is wrapped in BaseRequest and RequestGenerator, then turned into
                    // an OkHttp RequestBody by BodyGenerator.
                    val body: RequestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
                    // enqueue returns at once; the outcome reaches the dialog only through the
                    // callback.
                    ApiClient.instance.dieselService.pathing(body).enqueue(callback)
                } else {
                    // Same flow as the diesel branch; only the station list, the callback's last
                    // argument and the service differ.
                    val userId = presenter.user.id ?: return
                    val startMarker: LatLng = route.getStartLatLng()
                    val startAddress = route.startName
                    val endMarker: LatLng = route.getEndLatLng()
                    val endAddress = route.endName
                    val pointList = route.getChargePointPoints()
                    val routeView = routePresenter.view as RouteAliasDialog?
                    routeView?.showLoading()
                    val callback = PathingCallback(routePresenter, true, 1)
                    val request = PathingRequest().apply {
                        data = PathingRequestData().apply {
                            this.userID = userId
                            this.pathing.apply {
                                this.startLat = startMarker.latitude
                                this.startLon = startMarker.longitude
                                this.startName = startAddress
                                this.endLat = endMarker.latitude
                                this.endLon = endMarker.longitude
                                this.endName = endAddress
                                resetAutonomy()
                                this.alias = alias
                                stations = pointList
                            }
                        }
                    }
                    val body: RequestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
                    ApiClient.instance.chargePointService.pathing(body).enqueue(callback)
                }
            }
            else -> presenter.dismiss()
        }
    }
}
