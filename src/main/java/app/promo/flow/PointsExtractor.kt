/*
 * Picks the data part out of a points reply for buildPresentation.
 */
package app.promo.flow

import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos

object PointsExtractor {

    fun extract(points: ResponseGetPuntos): Any? = points.data
}
