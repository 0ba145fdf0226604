/*
 * No-op callbacks for diesel and recharge station points, for places where an action must be
 * supplied but nothing should happen.
 */
package app.charger

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

val STATION_POINT_IGNORE_ACTION_DIESEL: (StationDieselPointM) -> Unit = {}

val STATION_POINT_IGNORE_ACTION_RECHARGE: (StationRechargePointM) -> Unit = {}
