/*
 * Reacts to a measurement service disconnect on the connector held by its owner, selected by kind.
 * Kind 0 works on the worker thread: it clears a present client, logs the disconnect and
 * reconnects at once. Any other kind clears the client unconditionally and schedules a later
 * connect.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final int kind;
    public final ServiceConnectionHolder owner;

    public ServiceDisconnectTask(ServiceConnectionHolder serviceConnectionHolder, int i) {
        this.kind = i;
        this.owner = serviceConnectionHolder;
    }

    @Override
    public final void run() {
        MeasurementServiceConnector measurementServiceConnector;
        switch (this.kind) {
            case 0:
                measurementServiceConnector = this.owner.connector;
                // The component name only labels the log message; it is built from the
                // environment's package name and the fixed service class.
                ComponentName componentName = new ComponentName(((AnalyticsEnvironment) measurementServiceConnector.environment).packageName, "com.google.android.gms.measurement.AppMeasurementService");
                measurementServiceConnector.assertOnWorkerThread();
                // If the client is already null, run returns without reconnecting, so repeated
                // disconnect notices trigger at most one connect.
                if (measurementServiceConnector.client != null) {
                    measurementServiceConnector.client = null;
                    measurementServiceConnector.logger().info.logValue(componentName, "Disconnected from device MeasurementService");
                    measurementServiceConnector.assertOnWorkerThread();
                    measurementServiceConnector.connect();
                    return;
                }
                return;
            default:
                measurementServiceConnector = this.owner.connector;
                measurementServiceConnector.client = null;
                measurementServiceConnector.scheduleConnect();
                return;
        }
    }
}
