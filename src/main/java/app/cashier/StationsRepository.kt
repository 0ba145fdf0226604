/*
 * Runs a StationsTask over the given stations through the inherited execute and returns its
 * Either.
 */
package app.cashier

import app.base.BasePresenter
import app.stations.StationsTask
import arrow.core.Either

class StationsRepository(kind: Int) : BasePresenter(kind) {
    fun queryStations(stations: ArrayList<*>): Either<*, *> = execute(StationsTask(stations, 29))
}
