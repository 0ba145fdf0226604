/*
 * Backs the milestone detail screen: the init block parses a milestone passed as JSON in saved
 * state and publishes it as a MilestoneHolder. The companion turns a milestone into an analytics
 * ScreenModel, and the two public calls act on a holder that the screen passes back in.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail

import app.milestones.detail.FirebaseAnalyticsUseCase
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.promo.flow.LoyaltyServiceUseCase
import app.milestone.detail.MilestoneHolder
import androidx.compose.runtime.mutableStateOf
import app.milestone.detail.MilestoneDetailAction

@HiltViewModel
class MilestoneDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase,
    val getLoyaltyPointsUseCase: LoyaltyServiceUseCase,
)  : ViewModel() {

    /**
     * Stays without a value when no milestone arrived in saved state; only the init block sets it.
     */
    private val _milestoneState = MutableLiveData<MilestoneHolder>()
    val milestoneState: LiveData<MilestoneHolder> get() = _milestoneState

    companion object {
        fun buildScreenModel(milestone: MilestoneDomainModel?): ScreenModel{
            // A null milestone counts as not completed and falls to the else branch below, giving
            // disponibles and optima.
            val status = if (milestone!=null && milestone.isCompleted)"finalizados" else "disponibles"
            val section = when(milestone?.category){
                MilestoneCategory.STAR -> "star"
                MilestoneCategory.KWH -> "recarga_electrica"
                MilestoneCategory.NFR -> "compra"
                else -> "optima"
            }

            // Example: a completed KWH milestone gives
            // gow/gow/retos/finalizadosdetalle_del_reto/recarga_electrica, with the status joined
            // straight onto the next segment.
            val screenName = "gow/gow/retos/${status}detalle_del_reto/$section"
            return ScreenModel(
               userLogin= "si",
               pageName=screenName,
               pageType= "composable",
               pageHierarchy= "retos - disponibles|finalizados",
               pageLevel1= "retos",
               pageLevel2= status
            )
        }
    }

    init {
        val milestoneJson = savedStateHandle.get<String>("keyMilestone")
        milestoneJson?.let {
            // Gson throws here if the stored string is not valid JSON for MilestoneDomainModel,
            // which fails the view model's construction.
            val milestone: MilestoneDomainModel = Gson().fromJson(it, MilestoneDomainModel::class.java)
            _milestoneState.value = MilestoneHolder(milestone)
        }
    }

    /** The milestone's legal conditions (its terms page) in the browser. */
    fun openLegalConditions(context: Context, milestoneHolder: MilestoneHolder) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(milestoneHolder.milestone.termsUrl)))
    }

    /** Claiming a shown milestone: the first commit's MilestoneDetailAction kind 0 over the shown milestone. */
    fun claimMilestone(milestoneHolder: MilestoneHolder?, showLoading: (Boolean) -> Unit, navigateToTaldeTro: (MilestoneDomainModel) -> Unit) {
        // Builds the action and invokes it at once, wrapping the holder in a Compose mutable state
        // and casting both callbacks to untyped functions to fit its parameters.
        MilestoneDetailAction(this, showLoading as (Any?) -> Any?, navigateToTaldeTro as (Any?) -> Any?, mutableStateOf(milestoneHolder))()
    }
}
