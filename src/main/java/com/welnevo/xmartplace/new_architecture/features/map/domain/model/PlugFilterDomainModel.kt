package com.welnevo.xmartplace.new_architecture.features.map.domain.model

/** A plug type the charge filter offers: its display name and the code the query sends. */
data class PlugFilterDomainModel(val name: String, val code: String)
