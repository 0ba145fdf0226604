package args;

import android.os.Bundle;

/** The name two args classes give util.EventModelFactory's bundle check. */
public final class BundleArgs {
    private BundleArgs() {
    }

    public static boolean hasArgument(Bundle bundle, String key, Class<?> argsClass) {
        return util.EventModelFactory.hasArgument(bundle, key, argsClass);
    }
}
