/*
 * Parcelable domain form of a milestone, with Date values, Float progress, a MilestoneCategory and
 * a completed flag; @Parcelize supplies the Parcelable code, so it can travel in a Bundle.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class MilestoneDomainModel(
    val title: String,
    val detail: String,
    val imageUrl: String,
    val imageUrlDetail: String,
    val startDate: Date,
    val endDate: Date,
    val milestoneSteps: List<MilestoneStepDomainModel>,
    val currentValue: Float,
    val category: MilestoneCategory,
    val isCompleted: Boolean,
    val description: String,
    val termsUrl: String,
): Parcelable {

    companion object

}
