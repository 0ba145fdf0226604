package app.filekey;

import app.tags.KeyOptions;

public interface KeyGenerator {
    /**
     * Builds a string key for the given object; implementations cast it to their own type.
     */
    String generate(Object obj, KeyOptions keyOptions);
}
