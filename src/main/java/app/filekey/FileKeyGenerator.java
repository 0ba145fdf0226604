/*
 * Builds a cache key from a file's path, appending its last-modified time when useTimestamp is
 * set, so an edited file at the same path gets a new key.
 */
package app.filekey;

import java.io.File;

import coil.request.Options;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean useTimestamp;

    public FileKeyGenerator(boolean useTimestamp) {
        this.useTimestamp = useTimestamp;
    }

    @Override
    public final String generate(Object o, Options keyOptions) {
        File file = (File) o;
        if (this.useTimestamp) {
            // For example, path /a/b.png with lastModified 1234 gives "/a/b.png:1234".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
