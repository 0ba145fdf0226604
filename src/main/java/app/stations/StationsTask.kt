package app.stations

import arrow.core.Either
import com.welnevo.xmartplace.api.models.stations.StationPoint

/**
 * The station of the list nearest to the user's last known location (StationPoint.getDistanceFromUser):
 * Right(station), or Left(Unit) when the list holds no station. kind only tags the caller.
 */
class StationsTask(private val stations: ArrayList<*>, kind: Int) : () -> Either<*, *> {
    override fun invoke(): Either<*, *> {
        val nearest = stations.filterIsInstance<StationPoint>().minByOrNull { it.distanceFromUser }
        return if (nearest != null) Either.Right(nearest) else Either.Left(Unit)
    }
}

/** The value a task answered with, or null when it answered with an error. */
fun Either<*, *>.result(): Any? = getOrNull()
