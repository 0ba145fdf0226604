/*
 * Parcelable domain form of one step: achieved is a Boolean, numbers are Floats, and price and
 * stepInitValue are added.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MilestoneStepDomainModel(
    val level: Int,
    val value: Float,
    val achieved: Boolean,
    val target: Float,
    val title: String,
    val price: String,
    val stepInitValue: Float
):Parcelable
