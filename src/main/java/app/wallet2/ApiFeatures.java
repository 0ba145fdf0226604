/*
 * Holds two Play services Feature descriptors, each with a name and a version, along with
 * one-element arrays wrapping them.
 */
package app.wallet2;

import com.google.android.gms.common.Feature;

/**
 * Feature descriptors for client telemetry and module install.
 */
public abstract class ApiFeatures {

    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    /**
     * Array form of telemetryFeature. moduleInstallFeatures does the same for
     * moduleInstallFeature.
     */
    public static final Feature[] telemetryFeatures = {telemetryFeature};
    public static final Feature moduleInstallFeature = new Feature("moduleinstall", 7L);
    public static final Feature[] moduleInstallFeatures = {moduleInstallFeature};

}
