package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

/** Pagination totals of a promotions page, as the data model carries them. */
data class PaginationVipDistrictDomainModel(
    val totalPages: Int,
    val pageSize: Int,
    val totalElements: Int
)
