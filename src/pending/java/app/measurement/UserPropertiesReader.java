/*
 * Fetches user properties through the connector's service client and hands the list to a waiting
 * thread. The AtomicReference is both the result holder and the monitor: run stores a list in it
 * and calls notify inside the synchronized block. On a missing client or a RemoteException, run
 * stores an empty list. notify runs in finally, so a waiter is woken on those early paths as well.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesReader implements Runnable {
    /**
     * The caller is expected to wait on this same object; the result arrives through set.
     */
    public final AtomicReference appId;
    public final String targetAppId;
    public final AppInfo appInfo;
    public final boolean includeInternal;
    public final MeasurementServiceConnector owner;
    public final String name;
    public final String origin;

    public UserPropertiesReader(MeasurementServiceConnector measurementServiceConnector, AtomicReference atomicReference, String str, String str2, AppInfo appInfo, boolean z) {
        this.appId = atomicReference;
        this.targetAppId = null;
        this.origin = str;
        this.name = str2;
        this.appInfo = appInfo;
        this.includeInternal = z;
        this.owner = measurementServiceConnector;
    }

    @Override
    public final void run() {
        List list;
        // The lock is held for the whole call because notify requires owning this monitor.
        synchronized (this.appId) {
            try {
                MeasurementServiceClient measurementServiceClient = this.owner.client;
                if (measurementServiceClient == null) {
                    this.owner.logger().warning.log("(legacy) Failed to get user properties; not connected to service", AnalyticsLogger.logTag(this.targetAppId), this.origin, this.name);
                    this.appId.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(this.targetAppId)) {
                    Preconditions.checkNotNull(this.appInfo);
                    list = measurementServiceClient.getUserProperties(this.origin, this.name, this.includeInternal, this.appInfo);
                } else {
                    list = measurementServiceClient.getUserPropertiesByAppId(this.targetAppId, this.origin, this.name, this.includeInternal);
                }
                this.appId.set(list);
                // onPropertiesRead is called only after a successful read, not on the empty-list
                // paths.
                this.owner.onPropertiesRead();
            } catch (RemoteException e) {
                this.owner.logger().warning.log("(legacy) Failed to get user properties; remote exception", AnalyticsLogger.logTag(this.targetAppId), this.origin, e);
                this.appId.set(Collections.emptyList());
            } finally {
                // notify wakes a single thread waiting on the reference.
                this.appId.notify();
            }
        }
    }
}
