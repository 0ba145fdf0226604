// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model;

/** What a payment product is looked up for: amount, country and whether it recurs. */
public class PaymentContext {
    private final AmountOfMoney mAmountOfMoney;
    private final CountryCode mCountryCode;
    private final boolean mRecurring;

    public PaymentContext(AmountOfMoney amountOfMoney, CountryCode countryCode, boolean isRecurring) {
        mAmountOfMoney = amountOfMoney;
        mCountryCode = countryCode;
        mRecurring = isRecurring;
    }

    public AmountOfMoney getAmountOfMoney() {
        return mAmountOfMoney;
    }

    public CountryCode getCountryCode() {
        return mCountryCode;
    }

    public boolean isRecurring() {
        return mRecurring;
    }
}
