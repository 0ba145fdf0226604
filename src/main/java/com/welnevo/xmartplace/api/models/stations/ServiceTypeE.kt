package com.welnevo.xmartplace.api.models.stations

/** The service a user picks at a station (TipoRecargaFragment), in the words the backend uses for a session's type. */
enum class ServiceTypeE(val type: String) {
    REFUELING("refuel"),
    ELECTRIC_CHARGING("charge"),
}
