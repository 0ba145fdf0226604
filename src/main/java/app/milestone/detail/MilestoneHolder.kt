/*
 * Wraps one milestone model; action kind 0 reads it back with an as? cast from a state value.
 */
package app.milestone.detail

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

class MilestoneHolder(val milestone: MilestoneDomainModel)
