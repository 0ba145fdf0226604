package maputil;

import android.os.Bundle;

import java.util.Map;

/** Copies a navigation argument out of its bundle into an args class's value map. */
public final class BundleMaps {
    private BundleMaps() {
    }

    @SuppressWarnings("unchecked")
    public static void putBoolean(Bundle bundle, String key, Map values, String valueKey) {
        values.put(valueKey, bundle.getBoolean(key));
    }
}
