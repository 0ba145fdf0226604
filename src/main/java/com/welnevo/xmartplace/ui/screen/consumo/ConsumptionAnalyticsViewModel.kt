/*
 * Reports analytics for the consumption screen. sendChartClickEvent logs a navigation event
 * through FirebaseAnalyticsUseCase and pairs it with a screen description from buildScreenModel.
 * buildScreenModel fixes the login, page type and first level, then derives the hierarchy and page
 * name from the given name and optional third level.
 */
package com.welnevo.xmartplace.ui.screen.consumo

import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.milestones.detail.FirebaseAnalyticsUseCase

class ConsumptionAnalyticsViewModel(val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase) : ViewModel() {

    /** A month picked on the consumption screen's chart: the analysis title and the month's name, with or without a card. */
    fun sendChartClickEvent(title: String, month: String, hasCard: Boolean) {
        firebaseAnalyticsUseCase.logEvent(
            EventModel("navigation", "clic grafico", title + "_" + month),
            buildScreenModel(this, if (hasCard) "con tarjeta" else "sin tarjeta guardada"),
        )
    }

    companion object {
        fun buildScreenModel(
            vm: ConsumptionAnalyticsViewModel,
            name: String,
            level3: String? = null,
            estacion: String? = null
        ): ScreenModel =
            ScreenModel(
                userLogin = "si",
                pageType = "fragment",
                pageLevel1 = "tu consumo"
            ).apply {
                // Optional fields are assigned only when non-null, so a null argument keeps
                // whatever ScreenModel set by default.
                estacion?.let {
                    this.estacion = it
                }
                this.pageLevel2 = name
                level3?.let {
                    this.pageLevel3 = it
                }
                // listOfNotNull drops a null level3, so name "con tarjeta" alone yields "tu
                // consumo - con tarjeta".
                this.pageHierarchy = listOfNotNull("tu consumo", name, level3).joinToString(" - ")
                // Spaces are replaced after joining, so the same example becomes
                // "gow/tu_consumo/con_tarjeta".
                this.pageName = listOfNotNull("gow", "tu consumo", name, level3).joinToString("/").replace(" ", "_", false)
            }

    }
}
