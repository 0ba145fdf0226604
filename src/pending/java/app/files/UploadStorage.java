/*
 * Declares three upload-storage operations: launching with init and enqueue functions, preparing a
 * batch with a completion callback, and enqueueing an upload context.
 */
package app.files;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.BatchErrorBase;
import app.upload.UploadContext;
import app.dialogs.ExitConfirmListener;

public interface UploadStorage {
    void launch(Function0 init, Function2 enqueue);

    void prepare(BatchId batchId, BatchErrorBase messages, Function1 onComplete);

    void enqueue(UploadContext uploadContext, boolean vararg, ExitConfirmListener exceptions);
}
