/*
 * Contract that resolves File objects: a root, plus ones derived from a file, a flag or a Set.
 */
package app.filestore;

import java.io.File;
import java.util.Set;

public interface FileStorage {

    File getRootDirectory();
    File getMigratedFile(File file);
    File getCacheFile(boolean flag);
    File listFilesExcluding(Set set);
}
