package mapper

import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem

/** A loaded term as a row of the consents list (the register consent screen's mapping). */
fun mapToConsentItem(term: TermV2Domain): ConsentItem = ConsentItem.fromTermV2Domain(term)
