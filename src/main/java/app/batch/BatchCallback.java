/*
 * Callback that reports whether a batch file closed, with metadata, or failed with an error.
 */
package app.batch;

import java.io.File;

import app.ui2.BatchErrorBase;

public interface BatchCallback {

    void onBatchClosed(File file, BatchClosedMetadata metadata);

    void onBatchFailed(File file, BatchErrorBase error);
}
