package com.welnevo.xmartplace.ui.screen.mgm

/** The invite screens' analytics names. */
object AnalyticsConstants {
    const val NAVIGATION_NAME = "clic enlace"
    const val NAVIGATION_ACTION_MORE_INFO_INVITE_FRIEND = "invita a un amigo_mas informacion"
}
