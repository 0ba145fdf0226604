/*
 * Asks the holder's PartnerService for the VIP district lead and returns what getVipdistrictLead
 * gives.
 */
package app.partner.vip

internal class VipDistrictLeadFetcher(
    private val owner: PartnerServiceHolder,
) {

    suspend fun fetch() =  owner.partnerService.getVipdistrictLead()
}
