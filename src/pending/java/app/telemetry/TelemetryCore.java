/*
 * Looks up SDK core instances by name in a shared static registry, holding the registry's monitor
 * for each lookup. A null name maps to the default instance name, and a name with no registered
 * core logs a warning and returns AppComponent.INSTANCE instead.
 */
package app.telemetry;

import com.google.android.gms.internal.measurement.a2_2;

import defaults.DefaultLogger;

import logging.InternalLogger;

import logs.LogLevel;
import logs.LogTarget;

import sdk.AppComponent;
import sdk.SdkCore;

import usecase.GetRelatedActiveByCardUseCase;

import java.util.LinkedHashMap;

public abstract class TelemetryCore {
    public static final a2_2 registry = new a2_2(DefaultLogger.INSTANCE);

    public static int minimumLevel;

    public static final GetRelatedActiveByCardUseCase lock;

    static {
        lock = new GetRelatedActiveByCardUseCase(18);
        minimumLevel = Integer.MAX_VALUE;
    }

    public static final SdkCore getComponent(String sdkInstanceName) {
        synchronized (registry) {
            if (sdkInstanceName == null) {
                sdkInstanceName = "_dd.sdk_core.default";
            }
            // The registry's f field is cast to a LinkedHashMap keyed by instance name.
            SdkCore sdkCore = (SdkCore) ((LinkedHashMap) registry.f).get(sdkInstanceName);
            if (sdkCore == null) {
                // Unknown instance: warn and fall back to the shared default
                Throwable creationStack = new Throwable().fillInStackTrace();
                // The fresh Throwable captures this lookup's call stack and goes with the instance
                // name into the warning.
                InternalLogger.log(DefaultLogger.INSTANCE, LogLevel.WARN, LogTarget.USER, new SwitchCallback(0, sdkInstanceName, creationStack), null, 56);
                sdkCore = AppComponent.INSTANCE;
            }
            return sdkCore;
        }
    }
}
