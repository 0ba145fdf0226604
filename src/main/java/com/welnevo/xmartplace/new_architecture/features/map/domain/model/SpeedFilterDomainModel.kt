package com.welnevo.xmartplace.new_architecture.features.map.domain.model

/** A charge speed band the charge filter offers, with the label shown for it. */
data class SpeedFilterDomainModel(val type: SpeedChargeType, val speed: String)
