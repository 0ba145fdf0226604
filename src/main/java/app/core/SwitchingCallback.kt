/*
 * Passes the result of a successful Firebase Dynamic Links task to the referral handler as pending
 * link data.
 */
package app.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.tasks.ReferralLinkHandler as SuccessHandler

class SwitchingCallback(@JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // A non-null result of another type fails this cast with a ClassCastException.
        SuccessHandler.invoke(result as PendingDynamicLinkData?)
    }
}
