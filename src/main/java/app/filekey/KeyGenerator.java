/*
 * Contract for turning a value plus Coil request options into a string key.
 */
package app.filekey;

import coil.request.Options;

public interface KeyGenerator {
    String generate(Object obj, Options keyOptions);
}
