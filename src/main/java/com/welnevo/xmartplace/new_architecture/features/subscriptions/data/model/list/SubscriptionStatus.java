/*
 * Lists three subscription states: normal, active and cancelled.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list;

public enum SubscriptionStatus {
    NORMAL,
    ACTIVE,
    CANCELLED;
}
