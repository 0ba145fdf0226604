/*
 * Single-method contract turning an UploadContext, a list and raw bytes into an UploadResult.
 */
package app.telemetry.upload;

import app.batch.tasks.UploadResult;

import transfer.UploadContext;

import java.util.List;

public interface Decoder {
    UploadResult decode(UploadContext uploadContext, List list, byte[] data);
}
