/*
 * Binder interface with one callback for the result of an availability check and one for the
 * result of an install, each receiving a Status and a response.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import responses.ModuleAvailabilityResponse;
import responses.ModuleInstallResponse;

public interface ModuleInstallCallbacks extends IInterface {
    void onAvailabilityResult(Status status, ModuleAvailabilityResponse response);

    void onInstallResult(Status status, ModuleInstallResponse response);
}
