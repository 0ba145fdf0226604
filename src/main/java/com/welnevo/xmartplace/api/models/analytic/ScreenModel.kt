package com.welnevo.xmartplace.api.models.analytic

/**
 * The screen an analytics screen_view or event belongs to. logged, screenPath, screenType,
 * screenTitle, section, subsection and estacion are the same fields under the names some callers use.
 */
class ScreenModel(
    var userLogin: String = "",
    var pageName: String = "",
    var pageType: String = "",
    var pageHierarchy: String = "",
    var pageLevel1: String = "",
    var pageLevel2: String = "",
    var pageLevel3: String = "",
    var pageLevel4: String = "",
    var pageLevel5: String = "",
    var stationName: String = "",
    var registeredGOW: String = "",
    var errorCode: String = "",
    var errorDescription: String = ""
) {
    /** The form Java callers use: the first twelve values and the default-argument mask. */
    constructor(
        userLogin: String?, pageName: String?, pageType: String?, pageHierarchy: String?,
        pageLevel1: String?, pageLevel2: String?, pageLevel3: String?, pageLevel4: String?,
        pageLevel5: String?, stationName: String?, registeredGOW: String?, errorCode: String?,
        mask: Int
    ) : this() {
        val values = arrayOf(userLogin, pageName, pageType, pageHierarchy, pageLevel1, pageLevel2,
            pageLevel3, pageLevel4, pageLevel5, stationName, registeredGOW, errorCode)
            .mapIndexed { i, v -> if (mask and (1 shl i) != 0) "" else v ?: "" }
        this.userLogin = values[0]
        this.pageName = values[1]
        this.pageType = values[2]
        this.pageHierarchy = values[3]
        this.pageLevel1 = values[4]
        this.pageLevel2 = values[5]
        this.pageLevel3 = values[6]
        this.pageLevel4 = values[7]
        this.pageLevel5 = values[8]
        this.stationName = values[9]
        this.registeredGOW = values[10]
        this.errorCode = values[11]
    }

    var estacion: String
        get() = stationName
        set(value) { stationName = value }

    var logged: String
        get() = userLogin
        set(value) { userLogin = value }

    var screenPath: String
        get() = pageName
        set(value) { pageName = value }

    var screenType: String
        get() = pageType
        set(value) { pageType = value }

    var screenTitle: String
        get() = pageHierarchy
        set(value) { pageHierarchy = value }

    var section: String
        get() = pageLevel1
        set(value) { pageLevel1 = value }

    var subsection: String
        get() = pageLevel2
        set(value) { pageLevel2 = value }

    companion object {
        /** The form with the club's welcome pages' names (LoyaltyEntryFragment): the same six first values. */
        operator fun invoke(local: String, url: String, screenIdentifier: String, name: String, business: String, section: String) =
            ScreenModel(local, url, screenIdentifier, name, business, section)
    }
}
