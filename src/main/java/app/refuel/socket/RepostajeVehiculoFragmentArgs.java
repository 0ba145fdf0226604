/*
 * Navigation arguments holding one transactionId string in the values map. fromBundle fills the
 * map from a Bundle. Equality, hashing and the text form all read the map's transactionId entry.
 */
package app.refuel.socket;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class RepostajeVehiculoFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static RepostajeVehiculoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RepostajeVehiculoFragmentArgs repostajeVehiculoFragmentArgs = new RepostajeVehiculoFragmentArgs();
        // When EventModelFactory.hasArgument reports the key missing, an IllegalArgumentException
        // is thrown, because the argument has no default value.
        if (!EventModelFactory.hasArgument(bundle, "transactionId", RepostajeVehiculoFragmentArgs.class)) {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        // getString can yield null, and null is stored as is, so getTransactionId may return null
        // even after a successful fromBundle.
        repostajeVehiculoFragmentArgs.values.put("transactionId", bundle.getString("transactionId"));
        return repostajeVehiculoFragmentArgs;
    }

    public final String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RepostajeVehiculoFragmentArgs repostajeVehiculoFragmentArgs = (RepostajeVehiculoFragmentArgs) obj;
        // Key presence is compared first, so a map without the key and a map holding a null under
        // it are unequal.
        if (this.values.containsKey("transactionId") != repostajeVehiculoFragmentArgs.values.containsKey("transactionId")) {
            return false;
        }
        return getTransactionId() == null ? repostajeVehiculoFragmentArgs.getTransactionId() == null : getTransactionId().equals(repostajeVehiculoFragmentArgs.getTransactionId());
    }

    @Override
    public final int hashCode() {
        // Hashes the value only, which keeps it consistent with equals. A null id gives 31;
        // otherwise the result is 31 plus the string's hash.
        return 31 + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RepostajeVehiculoFragmentArgs{transactionId=" + getTransactionId() + "}";
    }
}
