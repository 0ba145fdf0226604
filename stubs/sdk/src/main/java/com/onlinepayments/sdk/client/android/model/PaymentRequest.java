// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model;

import com.onlinepayments.sdk.client.android.model.paymentproduct.PaymentProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The card form's values for one payment product. */
public class PaymentRequest {
    private PaymentProduct mPaymentProduct;
    private boolean mTokenize;
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public PaymentProduct getPaymentProduct() {
        return mPaymentProduct;
    }

    public void setPaymentProduct(PaymentProduct paymentProduct) {
        mPaymentProduct = paymentProduct;
    }

    public boolean getTokenize() {
        return mTokenize;
    }

    public void setTokenize(boolean tokenize) {
        mTokenize = tokenize;
    }

    public void setValue(String fieldId, String value) {
        mValues.put(fieldId, value);
    }

    public Map<String, String> getValues() {
        return Collections.unmodifiableMap(mValues);
    }

    /**
     * Checks the card fields that were set: card number (12 to 19 digits, Luhn check digit),
     * expiry date (MMYY), CVV (3 or 4 digits) and a non-blank cardholder name.
     *
     * @throws IllegalArgumentException naming the fields that are not valid
     */
    public void validate() {
        List<String> invalid = new ArrayList<>();
        for (Map.Entry<String, String> field : mValues.entrySet()) {
            String v = field.getValue() == null ? "" : field.getValue();
            boolean ok;
            switch (field.getKey()) {
                case "cardNumber":
                    ok = v.matches("[0-9]{12,19}") && luhn(v);
                    break;
                case "expiryDate":
                    ok = v.matches("(0[1-9]|1[0-2])[0-9]{2}");
                    break;
                case "cvv":
                    ok = v.matches("[0-9]{3,4}");
                    break;
                case "cardholderName":
                    ok = !v.trim().isEmpty();
                    break;
                default:
                    ok = true;
            }
            if (!ok) {
                invalid.add(field.getKey());
            }
        }
        if (!invalid.isEmpty()) {
            throw new IllegalArgumentException("Invalid fields: " + String.join(", ", invalid));
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
