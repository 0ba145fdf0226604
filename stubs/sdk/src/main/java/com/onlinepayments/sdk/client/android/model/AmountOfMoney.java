// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model;

/** An amount in the currency's smallest unit. */
public class AmountOfMoney {
    private final long mAmount;
    private final CurrencyCode mCurrencyCode;

    public AmountOfMoney(long amount, CurrencyCode currencyCode) {
        mAmount = amount;
        mCurrencyCode = currencyCode;
    }

    public long getAmount() {
        return mAmount;
    }

    public CurrencyCode getCurrencyCode() {
        return mCurrencyCode;
    }
}
