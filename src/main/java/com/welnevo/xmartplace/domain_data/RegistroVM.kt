package com.welnevo.xmartplace.domain_data

/** The older sign-up form's data: the fields typed and the terms accepted with them (null while they load). */
data class RegistroVM(
    val name: String,
    val surname: String,
    val email: String,
    val password: String,
    val terms: List<TermV2Domain>?,
)
