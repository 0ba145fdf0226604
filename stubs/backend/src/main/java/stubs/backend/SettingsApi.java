// Stand-in for the app's backend, used by tests and the start command: what the app's start asks
// for (the settings-microservice global settings and Google API key) and the caller's public
// address. An app older than the backend's minimum version gets error 20046 (forced update).
package stubs.backend;

import static stubs.backend.BackendStub.fail;
import static stubs.backend.BackendStub.obj;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class SettingsApi {
    private SettingsApi() {}

    static void register(BackendStub s) {
        s.legacy("GET", "settings-microservice/v1/settings/global", r -> {
            if (olderThan(r.agent, str(settings(s), "min_app_version"))) {
                throw fail(400, "20046", "This version of the app is no longer supported");
            }
            JsonObject data = new JsonObject();
            data.add("global_settings", obj(settings(s), "global_settings").deepCopy());
            return ok(data);
        });
        s.legacy("GET", "settings-microservice/v1/settings/gapi", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("google_key", str(settings(s), "google_key"));
            return ok(data);
        });
        s.open("GET", "ip", r -> new JsonPrimitive(r.remote));
    }

    static JsonObject settings(BackendStub s) {
        if (!s.db.has("settings")) s.db.add("settings", new JsonObject());
        return s.db.getAsJsonObject("settings");
    }

    /** The app names its version first in its User-Agent ("3.16.5/Android"); versions compare part by part. */
    static boolean olderThan(String agent, String minimum) {
        if (agent == null || minimum == null) return false;
        String[] have = agent.split("/")[0].trim().split("\\.");
        String[] need = minimum.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? parse(have[i]) : 0;
            int n = i < need.length ? parse(need[i]) : 0;
            if (h != n) return h < n;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
