/*
 * Wraps another measurement service and forwards every call to it unchanged, returning its results
 * and letting its exceptions propagate, with no checks, caching or extra logic. Through the
 * abstract base it can stand wherever a measurement service is expected, so callers never see
 * which implementation sits behind it.
 */
package app.measurement2;

import app.measurement.MeasurementService;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceDelegate extends AbstractMeasurementService {
    public final MeasurementService delegate;
    /**
     * The delegate is stored without a null check; a null one fails with a NullPointerException on
     * the first forwarded call, not here.
     */
    public MeasurementServiceDelegate(MeasurementService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setUserId(String userId) {
        this.delegate.setUserId(userId);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final String getOrigin() {
        return this.delegate.getOrigin();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final int countForName(String name) {
        return this.delegate.countForName(name);
    }

    @Override
    public final void resetName(String name) {
        this.delegate.resetName(name);
    }

    /**
     * Time comes from the delegate, not the system clock, so a delegate supplying fixed times also
     * fixes this wrapper's times.
     */
    @Override
    public final long currentTimeMillis() {
        return this.delegate.currentTimeMillis();
    }

    @Override
    public final void logEvent(String name, String screenName, Bundle bundle) {
        this.delegate.logEvent(name, screenName, bundle);
    }

    /**
     * The raw list and map the delegate returns are handed back as they are, without copying or
     * wrapping.
     */
    @Override
    public final List findConditionalUserProperties(String name, String appId) {
        return this.delegate.findConditionalUserProperties(name, appId);
    }

    @Override
    public final Map getUserProperties(String name, String origin, boolean includeInternal) {
        return this.delegate.getUserProperties(name, origin, includeInternal);
    }

    @Override
    public final void setConditionalProperty(String appId, String origin, Bundle properties) {
        this.delegate.setConditionalProperty(appId, origin, properties);
    }

    /**
     * Defaults go straight to the delegate; this wrapper keeps no state of its own.
     */
    @Override
    public final void registerDefaults(Bundle bundle) {
        this.delegate.registerDefaults(bundle);
    }
}
