/*
 * Rebuilds the refund screen's two required arguments from a Bundle: a transactionID string and an
 * Invoice. fromBundle reads transactionID first and then invoice, and throws
 * IllegalArgumentException as soon as either one is missing or null. An instance returned by
 * fromBundle therefore holds both entries. The getters cast values out of the shared map, and
 * equals, hashCode and toString walk the two entries in the same order.
 */
package app.pellaria.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class PellaRiaRefundFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static PellaRiaRefundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PellaRiaRefundFragmentArgs __result = new PellaRiaRefundFragmentArgs();
        // transactionID presence goes through EventModelFactory.hasArgument, while invoice below
        // uses bundle.containsKey directly, so the two keys are checked by different means.
        if (EventModelFactory.hasArgument(bundle, "transactionID", PellaRiaRefundFragmentArgs.class)) {
            String transactionID;
            // getString returns null both for a key mapped to null and for a value that is not a
            // String, and either case ends in the exception below.
            transactionID = bundle.getString("transactionID");
            if (transactionID == null) {
                throw new IllegalArgumentException("Argument \"transactionID\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("transactionID", transactionID);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionID\" is missing and does not have an android:defaultValue");
        }
        // Checked only after transactionID has been accepted, so a bundle lacking both keys
        // reports the missing transactionID.
        if (bundle.containsKey("invoice")) {
            if (Parcelable.class.isAssignableFrom(Invoice.class) || Serializable.class.isAssignableFrom(Invoice.class)) {
                // The cast throws ClassCastException if the stored object is not an Invoice.
                Invoice invoice = (Invoice) bundle.get("invoice");
                if (invoice == null) {
                    throw new IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("invoice", invoice);
            } else {
                // Reached only when Invoice implements neither Parcelable nor Serializable,
                // because the test above checks the class, not the value.
                throw new UnsupportedOperationException(Invoice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Invoice getInvoice() {
        // Returns null only if the "invoice" key is absent from the map, which fromBundle does not
        // allow.
        return (Invoice) values.get("invoice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionID() {
        return (String) values.get("transactionID");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PellaRiaRefundFragmentArgs that = (PellaRiaRefundFragmentArgs) object;
        if (values.containsKey("transactionID") != that.values.containsKey("transactionID")) {
            return false;
        }
        // Null-safe equality on transaction ids. It runs before the invoice check, so a differing
        // id returns false without comparing invoices.
        if (getTransactionID() != null ? !getTransactionID().equals(that.getTransactionID()) : that.getTransactionID() != null) {
            return false;
        }
        if (values.containsKey("invoice") != that.values.containsKey("invoice")) {
            return false;
        }
        if (getInvoice() != null ? !getInvoice().equals(that.getInvoice()) : that.getInvoice() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTransactionID() != null ? getTransactionID().hashCode() : 0);
        // Folds both hashes in order. With id hash a and invoice hash b, the result is 31 * (31 +
        // a) + b = 961 + 31a + b, and a null entry counts as 0.
        result = 31 * result + (getInvoice() != null ? getInvoice().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PellaRiaRefundFragmentArgs{"
                + "transactionID=" + getTransactionID()
                + ", invoice=" + getInvoice()
                + "}";
    }
}
