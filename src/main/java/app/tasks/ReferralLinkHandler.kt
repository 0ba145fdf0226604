/*
 * Reads the "invitedby" query parameter from a pending Firebase Dynamic Link and, only when it is
 * present, stores it in AppPreferences under "rerrefer".
 */
package app.tasks

import writer.AppPreferences
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal object ReferralLinkHandler :
    (PendingDynamicLinkData?) -> Unit {
    override fun invoke(firebaseLink: PendingDynamicLinkData?) {
        val referralLink = firebaseLink?.link?.getQueryParameter("invitedby")
        if (referralLink != null) {
            AppPreferences.instance.putString("rerrefer", referralLink)
        }
    }
}
