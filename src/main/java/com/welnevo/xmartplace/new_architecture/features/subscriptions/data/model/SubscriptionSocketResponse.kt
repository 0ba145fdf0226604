/*
 * Keeps a subscription's identifiers, balances and kWh discount texts as mutable Serializable
 * properties; only additionalInfo2 and name are public, and omitted balances default to 0,
 * discount texts to null.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model

import java.io.Serializable

data class SubscriptionSocketResponse(
    private var additionalInfo1: String,
    var additionalInfo2: String,
    private var additionalInfo3: String,
    private var availableBalance: Int = 0,
    private var hasDiscount: Boolean = false,
    private var id: String,
    private var includedKwhDiscount: String? = null,
    private var maximumBalance: Int = 0,
    var name: String,
    private var notIncludedKwhDiscount: String? = null,
    private var typology: String
) : Serializable
