/*
 * Receives Binder calls and routes each one by the transactionType fixed at construction. For each
 * routed type, Binder first gets a chance to answer system codes, and all other codes have their
 * interface descriptor checked. Types 0, 1 and 3 then hand off to subclass hooks. Type 2 completes
 * a launch-review request: it reads a Bundle, gives back this call's share of a ConnectionManager
 * connection, and completes a TaskCompletionSource. Type 5 reads wallet callback payloads and
 * forwards status results for two codes. Any other type goes straight to Binder.
 */
package app.wallet2;

import Fb.MaskedWalletResponse;
import Fb.WalletCardCreator;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import nc.LaunchReviewCallbacks;
import nc.LaunchReviewInfo;

import oc.ConnectionCloseTask;
import oc.ConnectionManager;
import oc.ParcelCodec;

import app.network.StatusCallbackHelper;

import location.BytesHolder;
import location.BytesHolderAlt;
import location.BytesHolderFlagged;
import location.ParcelUtils;
import location.ParcelableCallbackInfo;
import location.ParcelableWalletCallbacks;
import location.PendingIntentHolder;

public abstract class WalletCallbackStub extends Binder implements IInterface {

    /**
     * Chooses the branch of onTransact. Values other than 0, 1, 2, 3 and 5 leave every call to
     * Binder's default handling.
     */
    public final int transactionType;

    public WalletCallbackStub(final int transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Registers this object under descriptor, so getInterfaceDescriptor returns it for the
     * interface check in onTransact.
     */
    public WalletCallbackStub(final String descriptor, final int transactionType) {
        this.transactionType = transactionType;
        attachInterface(this, descriptor);
    }

    /**
     * Hook for transactionType 0. It returns whether the code was handled and is the only hook
     * that is handed the reply parcel.
     */
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    /**
     * Hook for transactionType 1. By default it reports every code as unhandled, so subclasses
     * override it only when needed.
     */
    public boolean handleOptionalTransaction(final int code, final Parcel data, final Parcel reply) {
        return false;
    }

    /**
     * Hook for transactionType 3. It gets no reply parcel, so handlers here cannot write an answer
     * back.
     */
    public abstract boolean handleSimpleTransaction(int code, Parcel data);

    @Override
    public IBinder asBinder() {
        int type = this.transactionType;
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (this.transactionType) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are handled by Binder itself.
                if (code > 16777215) {
                    // When Binder handles a system code the call ends here. Otherwise the code
                    // still reaches the handler below, without the interface check.
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException if the caller's interface token does not match this
                    // binder's descriptor, so mismatched callers never reach the handler.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.handleTransaction(code, data, reply);
            // Types 1 and 3 repeat the same system-code and descriptor steps before they delegate
            // to their own hooks.
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.handleOptionalTransaction(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // Type 2 needs this object to be a LaunchReviewCallbacks, or the cast throws
                // ClassCastException. Only code 2 does work, and every other code returns false.
                LaunchReviewCallbacks launchReviewCallbacks = (LaunchReviewCallbacks) this;
                Bundle bundle = null;
                boolean bool = false;
                if (code == 2) {
                    int initFlag = ParcelCodec.initFlag;
                    // A non-zero int means a Bundle follows, and zero means none was written.
                    if (data.readInt() != 0) {
                        bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    }
                    // Leftover bytes mean the payload does not match this layout, so the call is
                    // rejected before the connection or the task is touched.
                    int unreadSize = data.dataAvail();
                    if (unreadSize > 0) {
                        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unreadSize);
                    }

                    // With no connectionManager, the connection bookkeeping is skipped and only
                    // the task is completed.
                    ConnectionManager connectionManager = launchReviewCallbacks.service.connectionManager;
                    if (connectionManager != null) {
                        TaskCompletionSource taskCompletionSource = launchReviewCallbacks.completionSource;
                        synchronized (connectionManager.lock) {
                            // The finished task leaves the pending set before the active call
                            // count is lowered.
                            connectionManager.pendingTasks.remove(taskCompletionSource);
                        }
                        boolean keepOpen;
                        synchronized (connectionManager.lock) {
                            // The count is decremented only while it is positive, so it never
                            // drops below zero, and keepOpen is true only if calls remain
                            // afterwards. For example, 2 becomes 1 and the connection stays open.
                            // 1 becomes 0, or 0 stays 0, and a close is scheduled.
                            keepOpen = connectionManager.activeCalls.get() > 0 && connectionManager.activeCalls.decrementAndGet() > 0;
                            if (keepOpen) {
                                connectionManager.logger.log("Leaving the connection open for other ongoing calls.");
                            }
                        }
                        if (!keepOpen) {
                            // Closing is posted to the manager's handler instead of running on
                            // this binder thread.
                            ConnectionCloseTask closeTask = new ConnectionCloseTask(connectionManager, 0);
                            connectionManager.getHandler().post(closeTask);
                        }
                    }

                    launchReviewCallbacks.logger.log("onGetLaunchReviewFlowInfo");
                    // Builds a LaunchReviewInfo from the confirmation_intent and is_review_no_op
                    // entries. trySetResult leaves a task that is already completed as it is.
                    PendingIntent pendingIntent = (PendingIntent) bundle.get("confirmation_intent");
                    boolean isReviewNoOp = bundle.getBoolean("is_review_no_op");
                    launchReviewCallbacks.completionSource.trySetResult(new LaunchReviewInfo(pendingIntent, isReviewNoOp));
                    bool = true;

                }
                return bool;
            case 3:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.handleSimpleTransaction(code, data);
            case 5:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // Type 5 needs this object to be a ParcelableWalletCallbacks. Each code reads its
                // fields in the order the caller wrote them, and only codes 3 and 9 pass a result
                // to resultCallback.
                ParcelableWalletCallbacks walletCallbacks = (ParcelableWalletCallbacks) this;
                switch (code) {
                    case 1:
                        data.readInt();
                        ParcelUtils.readParcelable(data, MaskedWallet.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 2:
                        data.readInt();
                        ParcelUtils.readParcelable(data, FullWallet.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 3:
                        // Code 3 sends a bare status code, and the Status is rebuilt from that
                        // code alone, with its other fields null.
                        int statusCode = data.readInt();
                        int initFlag = ParcelUtils.initFlag;
                        boolean flag = data.readInt() != 0;
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        StatusCallbackHelper.deliverResult(new Status(statusCode, null, null, null), flag, walletCallbacks.resultCallback);
                        return true;
                    case 4:
                        data.readInt();
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 6:
                        data.readInt();
                        int initFlagSix = ParcelUtils.initFlag;
                        data.readInt();
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 7:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, BytesHolder.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 8:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 9:
                        // Code 9 sends a whole Status parcelable instead of only its code,
                        // followed by the same flag and bundle as code 3.
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        boolean statusFlag = (data.readInt() != 0);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        StatusCallbackHelper.deliverResult(status, statusFlag, walletCallbacks.resultCallback);
                        return true;
                    case 10:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, BytesHolderAlt.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 11:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 12:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, WalletCardCreator.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 13:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 14:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, MaskedWalletResponse.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 15:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, ParcelableCallbackInfo.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 16:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, BytesHolderFlagged.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 17:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, PendingIntentHolder.CREATOR);
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 18:
                        data.readInt();
                        ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        return true;
                    // Codes with no case here, including 5 and anything above 18, are reported as
                    // unhandled.
                    default:
                        return false;
                }
            default:
                // Unknown transaction types skip the interface check entirely and use Binder's
                // default dispatch.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
