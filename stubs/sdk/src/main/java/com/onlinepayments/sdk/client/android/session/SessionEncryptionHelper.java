// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.session;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.onlinepayments.sdk.client.android.communicate.C2sCommunicatorConfiguration;
import com.onlinepayments.sdk.client.android.model.PaymentRequest;
import com.onlinepayments.sdk.client.android.model.PreparedPaymentRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Prepares a payment request for sending. There is no provider key to encrypt with here: unless a
 * test has set approval, the listener gets null; with it, the fields are only Base64-encoded JSON.
 */
public class SessionEncryptionHelper {
    public interface OnPaymentRequestPreparedListener {
        void onPaymentRequestPrepared(PreparedPaymentRequest preparedPaymentRequest);
    }

    private final PaymentRequest mRequest;
    private final C2sCommunicatorConfiguration mConfiguration;
    private final OnPaymentRequestPreparedListener mListener;

    public SessionEncryptionHelper(PaymentRequest request, C2sCommunicatorConfiguration configuration,
            OnPaymentRequestPreparedListener listener) {
        mRequest = request;
        mConfiguration = configuration;
        mListener = listener;
    }

    public void prepare(boolean approved) {
        PreparedPaymentRequest prepared = approved ? encode() : null;
        new Handler(Looper.getMainLooper()).post(() -> mListener.onPaymentRequestPrepared(prepared));
    }

    private PreparedPaymentRequest encode() {
        try {
            JSONObject fields = new JSONObject();
            fields.put("clientSessionId", mConfiguration.getClientSessionId());
            if (mRequest.getPaymentProduct() != null) {
                fields.put("paymentProductId", mRequest.getPaymentProduct().getId());
            }
            fields.put("tokenize", mRequest.getTokenize());
            JSONObject values = new JSONObject();
            for (Map.Entry<String, String> value : mRequest.getValues().entrySet()) {
                values.put(value.getKey(), value.getValue());
            }
            fields.put("paymentValues", values);
            JSONObject meta = new JSONObject();
            meta.put("platformIdentifier", "Android/" + Build.VERSION.RELEASE);
            meta.put("appIdentifier", mConfiguration.getAppIdentifier());
            return new PreparedPaymentRequest(base64(fields), base64(meta));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private static String base64(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
