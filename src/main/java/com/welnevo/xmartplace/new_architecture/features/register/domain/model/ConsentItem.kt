package com.welnevo.xmartplace.new_architecture.features.register.domain.model

import com.welnevo.xmartplace.domain_data.TermV2Domain

data class ConsentItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val extraInfo: String?,
    var checked: Boolean,
    val revocable: Boolean
) {
    /** Whether the consent is given, under the older consent screen's name. */
    val isChecked: Boolean get() = checked

    companion object {

        fun fromTermV2Domain(termV2Domain: TermV2Domain) = ConsentItem(
            id = termV2Domain.uuid,
            title = termV2Domain.title ?: "",
            subtitle = termV2Domain.description,
            extraInfo = termV2Domain.message,
            checked = false,
            revocable = termV2Domain.required != true // Reverse the value when creating it
        )
    }
}
