/*
 * Immutable value holding a loyalty amount together with accumulated points and a total. Equality,
 * hashing and text output all use the same three fields, so two instances built from equal inputs
 * compare equal and hash alike.
 */
package com.welnevo.xmartplace.domain_data;

public final class HomeLoyaltyAmountData {
    public static final int $stable = 0;

    private final int accumulatedPoints;
    private final int totalAmount;

    private final double amount;
    /**
     * The argument order differs from the field order: the double amount comes first, followed by
     * accumulatedPoints and totalAmount.
     */
    public HomeLoyaltyAmountData(double amount, int accumulatedPoints, int totalAmount) {
        this.accumulatedPoints = accumulatedPoints;
        this.totalAmount = totalAmount;
        this.amount = amount;
    }
    /**
     * Only the amount has a getter, so the two int fields are visible only through equals,
     * hashCode and toString.
     */
    public final double getAmount() {
        return this.amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeLoyaltyAmountData)) return false;

        HomeLoyaltyAmountData that = (HomeLoyaltyAmountData) other;
        if (this.accumulatedPoints != that.accumulatedPoints) return false;
        if (this.totalAmount != that.totalAmount) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike the ==
        // operator.
        return Double.compare(this.amount, that.amount) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order equals checks them, using a multiplier of 31 at
        // each step, which keeps the hash consistent with equals.
        int result = Integer.hashCode(accumulatedPoints);
        result = 31 * result + Integer.hashCode(totalAmount);
        result = 31 * result + Double.hashCode(amount);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeLoyaltyAmountData(" +
                "accumulatedPoints=" + accumulatedPoints +
                ", totalAmount=" + totalAmount +
                ", amount=" + amount +
                ")";
    }
}
