/*
 * Holds a primary file, a secondary file and an environment binding in public final fields, set
 * once by the constructor.
 */
package app.files;

import java.io.File;

public final class BatchReader {

    public final File primaryFile;
    public final PaymentCardItemBinding environment;
    public final File secondaryFile;

    public BatchReader(File primaryFile, PaymentCardItemBinding environment, File secondaryFile) {
        this.primaryFile = primaryFile;
        this.environment = environment;
        this.secondaryFile = secondaryFile;
    }
}
