/*
 * Receives binder transactions for module install callbacks and completes a TaskCompletionSource
 * with the outcome. handleTransaction decodes a Status and a response for codes 1 and 2 and
 * forwards them to onAvailabilityResult or onInstallResult. These pass them to
 * StatusCallbackHelper.setResultOrException when callbackType matches the callback: 0 for
 * availability, 1 for install. Codes it does not know return false.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.network.StatusCallbackHelper;
import app.wallet2.ClubGroupScreenQrComponent;
import app.wallet2.WalletCallbackStub;
import responses.ModuleAvailabilityResponse;
import responses.ModuleInstallResponse;
import responses.ModuleInstallUpdate;

public final class ModuleInstallCallbacksStub extends WalletCallbackStub implements ModuleInstallCallbacks {
    /**
     * Selects which callback may complete taskSource: 0 means availability and 1 means install.
     */
    public final int callbackType;
    public final TaskCompletionSource taskSource;

    public ModuleInstallCallbacksStub(TaskCompletionSource taskSource, int callbackType) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.callbackType = callbackType;
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel stream, Parcel reply) {
        switch (code) {
            case 1:
                // Reads in the order the sender wrote: the status first, then the response, and
                // only then calls finishRead.
                Status availabilityStatus = (Status) ClubGroupScreenQrComponent.readTyped(stream, Status.CREATOR);
                ModuleAvailabilityResponse availabilityResponse = (ModuleAvailabilityResponse) ClubGroupScreenQrComponent.readTyped(stream, ModuleAvailabilityResponse.CREATOR);
                ClubGroupScreenQrComponent.finishRead(stream);
                this.onAvailabilityResult(availabilityStatus, availabilityResponse);
                return true;
            case 2:
                Status installStatus = (Status) ClubGroupScreenQrComponent.readTyped(stream, Status.CREATOR);
                ModuleInstallResponse installResponse = (ModuleInstallResponse) ClubGroupScreenQrComponent.readTyped(stream, ModuleInstallResponse.CREATOR);
                ClubGroupScreenQrComponent.finishRead(stream);
                this.onInstallResult(installStatus, installResponse);
                return true;
            case 3:
                Status rxStatus = (Status) ClubGroupScreenQrComponent.readTyped(stream, Status.CREATOR);
                ModuleInstallUpdate update = (ModuleInstallUpdate) ClubGroupScreenQrComponent.readTyped(stream, ModuleInstallUpdate.CREATOR);
                ClubGroupScreenQrComponent.finishRead(stream);
                throw new UnsupportedOperationException();
            case 4:
                Status status = (Status) ClubGroupScreenQrComponent.readTyped(stream, Status.CREATOR);
                ClubGroupScreenQrComponent.finishRead(stream);
                throw new UnsupportedOperationException();
            default:
                return false;
        }
    }

    public final void handleInstallResult(Status status, ModuleInstallResponse response) {
        throw new UnsupportedOperationException();
    }

    public final void handleAvailabilityResult(Status status, ModuleAvailabilityResponse response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAvailabilityResult(Status status, ModuleAvailabilityResponse response) {
        switch (this.callbackType) {
            case 0:
                // Hands the status, the response and the shared taskSource to
                // StatusCallbackHelper.setResultOrException.
                StatusCallbackHelper.setResultOrException(status, response, this.taskSource);
                return;
            default:
                this.handleAvailabilityResult(status, response);
        }
    }

    @Override
    public void onInstallResult(Status status, ModuleInstallResponse response) {
        switch (this.callbackType) {
            case 1:
                // Install results reach taskSource only on stubs created with callbackType 1.
                StatusCallbackHelper.setResultOrException(status, response, this.taskSource);
                return;
            default:
                this.handleInstallResult(status, response);
        }
    }
}
