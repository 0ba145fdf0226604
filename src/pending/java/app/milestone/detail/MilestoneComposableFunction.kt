/*
 * Calls one of two milestone composables for the same milestone: key 0 draws MilestoneExpiryInfo,
 * and any other key draws MilestoneDeadline. Both branches pass on the received composer with
 * r_2.S applied to changedBits after its lowest bit is set, so 4 becomes 5.
 */
package app.milestone.detail

import androidx.compose.runtime.Composer

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

import n0.r_2

import app.ui2.MilestoneViews

import app.milestones.detail.MilestoneDetailScreens

/**
 * Re-invokes a milestone composable, selected by [compositionKey], for [milestone]
 * with updated [changedBits].
 */
class MilestoneComposableFunction(
    val milestone: MilestoneDomainModel,
    val changedBits: Int,
    val compositionKey: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        when (compositionKey) {
            0 -> {
                val flags = r_2.S(changedBits or 1)
                MilestoneDetailScreens.MilestoneExpiryInfo(milestone, composer, flags)
            }
            else -> {
                val flags = r_2.S(changedBits or 1)
                MilestoneViews.MilestoneDeadline(milestone, composer, flags)
            }
        }
    }
}
