/*
 * Contract for two int version lookups by Context and name, one adding forceRemote.
 */
package app.dynamicloader;

import android.content.Context;

public interface ModuleLoader {
    int getLocalVersion(Context ctx, String name);

    int resolveVersion(Context ctx, String name, boolean forceRemote);
}
