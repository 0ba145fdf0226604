// Stand-in for Firebase Remote Config (not the real library), written from the app's calls.
// No server: a fetch brings no remote values, so values come from the defaults the app sets.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Real-time updates need a server: none is reachable here, so opening the stream fails. */
public class ConfigRealtimeHttpClient {
    public static Task<Void> a(ConfigRealtimeHttpClient client, Task<?> installationTask, Task<?> task) {
        return Tasks.forException(new IllegalStateException("No real-time config server"));
    }
}
