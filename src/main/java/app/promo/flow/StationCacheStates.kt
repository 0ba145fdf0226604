package app.promo.flow

import app.ui.actions.LambdaDispatcher
import com.welnevo.xmartplace.api.models.stations.StationPoint

/** The nearest station and the other one, as LambdaDispatcher kind 0 answers. */
fun StationCacheState.getCachedNearestStation(): Pair<StationPoint?, StationPoint?>? =
    query(LambdaDispatcher(this, 0)).result()
