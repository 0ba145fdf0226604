/*
 * Gathers the string constants for notification destination types and a parcelable NavigationItem
 * that carries a type, an id and a subtype. The lower-case and upper-case forms of VIP and PROMO
 * are kept as separate constants.
 */
package com.welnevo.xmartplace.util.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class NotificationNavigation {
    companion object {
        val VIP = "vip"
        val VIP_DISTRICT = "vip_district"
        val VIP_MAYUS = "VIP"
        val PROMO = "promo"
        val PROMOS = "promos"
        val PROMO_MAYUS = "PROMO"
        val MGM = "MGM"
        val VOUCHER = "voucher"
        val CLUB = "club"
        val PROFILE = "profile"
        val PROMOTIONAL_CODES = "promotional_codes"
        val ACCOUNT = "account"
        val MILESTONES = "milestones"
        val RAFFLE = "raffle"
        val SUBSCRIPTION = "subscriptions"
        /**
         * Interpolates SUBSCRIPTION, so the link ends in ?type=subscriptions.
         */
        val SUBSCRIPTION_DEEPLINK = "links.example/TEMPLATE_ID/LINK_ID?type=${SUBSCRIPTION}"
    }

    @Parcelize
    data class NavigationItem(
        val type: String?,
        val id: String?,
        val subType: String?
    ) : Parcelable
}
