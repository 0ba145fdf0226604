// Stand-in for Firebase Remote Config (not the real library), written from the app's calls.
// No server: a fetch brings the values published on the project's console, which only a test's own
// call publishes (none otherwise, so values come from the defaults the app sets).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Fetches parameter values; every fetch succeeds with the values published at that time. */
public class ConfigFetchHandler {
    /** The console's published parameters: empty unless a test publishes one (and clears them after). */
    public static final Map<String, String> PUBLISHED = new ConcurrentHashMap<>();

    public Task<Map<String, String>> fetch() {
        return Tasks.forResult(new HashMap<>(PUBLISHED));
    }

    /** A fetch that waited for the installation id and token tasks: fails if either failed. */
    public static Task<Map<String, String>> a(ConfigFetchHandler handler, Task<?> installationIdTask, Task<?> installationTokenTask,
            Date fetchTime, Map<?, ?> customHeaders, Task<?> task) {
        if (installationIdTask != null && !installationIdTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("No installation id", installationIdTask.getException()));
        }
        if (installationTokenTask != null && !installationTokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("No installation token", installationTokenTask.getException()));
        }
        return handler.fetch();
    }

    /** A fetch at the given time, after the task before it. */
    public static Task<Map<String, String>> c(ConfigFetchHandler handler, Date fetchTime, Task<?> task) {
        return handler.fetch();
    }

    /** A fetch with custom headers, after the task before it. */
    public static Task<Map<String, String>> d(ConfigFetchHandler handler, Map<String, String> customHeaders, Task<?> task) {
        return handler.fetch();
    }
}
