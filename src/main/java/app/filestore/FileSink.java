/*
 * Contract for handing a byte array and a flag to a file, with a boolean result.
 */
package app.filestore;

import java.io.File;

public interface FileSink {

    boolean appendBytes(File file, boolean flag, byte[] data);
}
