/*
 * Finishes one file request. On success it passes the request's main file to the orchestrator held
 * by the environment. It reports through the batch callback when handle returns true and logs a
 * maintainer warning otherwise, then checks the optional meta file the same way. Whether or not it
 * succeeded, the request is removed from the environment's shared set of active requests.
 */
package app.files;

import java.io.File;
import java.util.LinkedHashSet;

import app.ui2.BatchErrorBase;
import app.ui2.FileSafeOpsKt;
import app.logging2.InternalLogger;
import app.logging2.LogLevel;
import app.logging2.LogTarget;
import app.logsupport.LogHelper;
import app.batch.BatchCallback;
import app.batch.ErrorMessageSupplier;
import app.orchestration.FileOrchestrator;

public final class FileSwapTask {

    public final PaymentCardItemBinding environment;
    public final FileRequest request;
    public final BatchErrorBase listener;

    public FileSwapTask(PaymentCardItemBinding environment, FileRequest request, BatchErrorBase listener) {
        this.environment = environment;
        this.request = request;
        this.listener = listener;
    }

    public final void complete(boolean success) {
        if (success) {
            File primary = request.getFile();
            FileOrchestrator orchestrator = (FileOrchestrator) environment.getImageView();
            boolean handled = orchestrator.handle(primary);
            LogTarget target = LogTarget.MAINTAINER;
            LogLevel level = LogLevel.WARN;
            if (handled) {
                ((BatchCallback) environment.getTitleView()).onBatchFailed(primary, listener);
            } else {
                ErrorMessageSupplier message = new ErrorMessageSupplier(primary, 1);
                LogHelper.log((InternalLogger) environment.getLayout(), level, target, message, null, 56);
            }
            File secondary = request.getMetaFile();
            // Short-circuit order matters here: the null check runs before existsSafe, and handle
            // runs only for a meta file that exists. A failed handle is only logged.
            if (secondary != null && FileSafeOpsKt.existsSafe(secondary, (InternalLogger) environment.getLayout()) && !orchestrator.handle(secondary)) {
                ErrorMessageSupplier message = new ErrorMessageSupplier(secondary, 2);
                LogHelper.log((InternalLogger) environment.getLayout(), level, target, message, null, 56);
            }
        }
        // The set is both the lock and the object changed, so this removal is serialized with any
        // code that synchronizes on the same set.
        LinkedHashSet activeRequests = (LinkedHashSet) environment.getSubtitleView();
        synchronized (activeRequests) {
            ((LinkedHashSet) environment.getSubtitleView()).remove(request);
        }
    }
}
