package app.settings.params

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

/**
 * Screen state holding the loaded milestones for the list.
 */
class MilestonesState(val milestones: List<MilestoneDomainModel>) : Setting()

/** The milestones list's screen state under the name its content lambda gives it. */
typealias MilestonesUiState = Setting
