package com.welnevo.xmartplace.new_architecture.common.errors

import androidx.annotation.Keep

/**
 * Modelo genérico para el error de la API.
 *
 * code: código de error devuelto por la API.
 * summary: descripción del error devuelta por la API.
 */
@Keep
data class ApiErrorResponse(
    val code: String? = "",
    val summary: String? = "",
    val errors: List<Any?>? = emptyList()
)
