/*
 * Callback that receives an SdkCore and the DiagnosticTarget for a report.
 */
package app.diagnostics;

import app.core.SdkCore;

public interface DiagnosticListener {
    void onReport(SdkCore core, DiagnosticTarget target);
}
