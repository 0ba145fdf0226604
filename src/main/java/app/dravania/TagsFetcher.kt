/*
 * Builds a request step that loads the available tags and copies each tag's id and name, keeping
 * the order the service returns them in.
 */
package app.dravania

import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.TagVipDistrictDomainModel

fun TagsFetcher(): suspend (PartnerApiService) -> List<TagVipDistrictDomainModel> =
    {
        it.getVipDistrictTags().tags.map { tagVipDistrictDto ->
            TagVipDistrictDomainModel(
                id = tagVipDistrictDto.id,
                name = tagVipDistrictDto.name
            )
        }
    }
