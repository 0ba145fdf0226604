package com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail

import app.milestones.detail.FirebaseAnalyticsUseCase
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

@HiltViewModel
class MilestoneDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase,
    private val getLoyaltyPointsUseCase: LoyaltyServiceUseCase,
)  : ViewModel() {

    private val _milestoneState = MutableLiveData<MilestoneHolder>()
    val milestoneState: LiveData<MilestoneHolder> get() = _milestoneState

    companion object {
        fun buildScreenModel(milestone: MilestoneDomainModel?): ScreenModel{
            // A null milestone is reported as "disponibles", the same as one not completed.
            val status = if (milestone!=null && milestone.isCompleted)"finalizados" else "disponibles"
            // A null milestone or any category other than the three listed falls into "optima".
            val section = when(milestone?.category){
                MilestoneCategory.STAR -> "star"
                MilestoneCategory.CHARGE -> "recarga_electrica"
                MilestoneCategory.BUY -> "compra"
                else -> "optima"
            }

            // The status runs straight into the next segment with no slash, e.g. a completed BUY
            // milestone gives "gow/gow/retos/finalizadosdetalle_del_reto/compra".
            val screenName = "gow/gow/retos/${status}detalle_del_reto/$section"
            return ScreenModel(
               xt= "si",
               name=screenName,
               type= "composable",
               app= "retos - disponibles|finalizados",
               categories= "retos",
               siteName= status
            )
        }
    }

    init {
        // The milestone arrives as a JSON string under "keyMilestone"; if it is absent,
        // milestoneState never gets a value.
        val milestoneJson = savedStateHandle.get<String>("keyMilestone")
        milestoneJson?.let {
            // Gson throws on malformed JSON, which would fail construction of the view model.
            val milestone: MilestoneDomainModel = Gson().fromJson(it, MilestoneDomainModel::class.java)
            _milestoneState.value = MilestoneHolder(milestone)
        }
    }
}
