/*
 * Domain page of collaborator promotions plus their pagination details.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

data class CollaboratorsDomainModel(
    val collaborators: List<PromoVipDistrictDomainModel>,
    val pagination: PaginationVipDistrictDomainModel
)
