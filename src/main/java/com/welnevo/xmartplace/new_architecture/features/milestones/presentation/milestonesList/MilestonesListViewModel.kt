/*
 * Holds the milestones list screen state, starting from DefaultSetting, and offers a companion
 * helper that builds the analytics ScreenModel for a list tab.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList

import app.milestones.detail.FirebaseAnalyticsUseCase
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.settings.params.DefaultSetting
import app.settings.params.Setting
import text.field.GetMilestonesUseCase
import app.cache.ComposeNavigator as ComposeScreenNavigator
import app.payment.methods.UiStateHolder

/**
 * Starts in DefaultSetting (nothing loaded yet); the injected use cases and navigator are held for state
 * changes in this holder.
 */
@HiltViewModel
class MilestonesListViewModel @Inject constructor(
    val getMilestonesUseCase: GetMilestonesUseCase<*>,
    val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase,
    private val composeNavigator: ComposeScreenNavigator,
) : UiStateHolder <Setting>(DefaultSetting.INSTANCE){

    companion object {
        /**
         * Every argument but the last is a fixed string, so two tabs yield models that differ only
         * in the tab value passed last.
         */
        fun buildScreenModel(tab: String): ScreenModel {
            return ScreenModel(
                "si",
                "gow/gow/retos/",
                "composable",
                "retos - disponibles|finalizados",
                "retos",
                tab
            )
        }
    }

}
