package com.welnevo.xmartplace.api.models.analytic

/**
 * One analytics event: its category (event), action (contentType), label (itemId) and station.
 * category/action/label are the same fields under the names some callers use.
 */
class EventModel(
    var event: String = "",
    var contentType: String = "",
    var itemId: String = "",
    var estacion: String = ""
) {
    /** The form Java callers use: the first three values and the default-argument mask. */
    constructor(event: String?, contentType: String?, itemId: String?, mask: Int) : this(
        if (mask and 1 != 0) "" else event ?: "",
        if (mask and 2 != 0) "" else contentType ?: "",
        if (mask and 4 != 0) "" else itemId ?: ""
    )

    /** The form the screens name their values by: category, action and label. */
    constructor(category: String, action: String, label: String) : this(category, action, label, "")

    var category: String
        get() = event
        set(value) { event = value }

    var action: String
        get() = contentType
        set(value) { contentType = value }

    var label: String
        get() = itemId
        set(value) { itemId = value }

    /** action and label under the Spanish names the charge point screen sets them by. */
    var evento: String
        get() = contentType
        set(value) { contentType = value }

    var identificador_elemento: String
        get() = itemId
        set(value) { itemId = value }
}
