package com.welnevo.xmartplace.ui.screen.mgm

/** Keys the invite screens keep in the app's preferences. */
object Constants {
    /** The referral link the invite screen made, which the share step sends with the code. */
    const val KEY_MGM_SHARE_LINK = "mgm_share_link"
}
