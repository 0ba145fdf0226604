/*
 * Holds the points used in a transaction, 0 by default, with no accessors.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TransactionPointsM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("points_used_amount")
    private int pointsUsedAmount = 0;
}
