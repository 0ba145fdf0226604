/*
 * A final session class that adds nothing to AbstractDiagnosticsSession; its constructor passes
 * the context, serializer, file orchestrator, logger and retry policy to the base unchanged and in
 * the same order.
 */
package app.diagnostics;

import app.core.SdkContext;
import app.json2.JsonSerializer;
import app.logging2.InternalLogger;
import app.storage.FileOrchestrator;
import app.storage.RetryPolicy;

public final class DiagnosticsSession extends AbstractDiagnosticsSession {
    public DiagnosticsSession(SdkContext sdkContext, JsonSerializer jsonSerializer, FileOrchestrator fileOrchestrator, InternalLogger internalLogger, RetryPolicy retryPolicy) {
        super(sdkContext, jsonSerializer, fileOrchestrator, internalLogger, retryPolicy);
    }
}
