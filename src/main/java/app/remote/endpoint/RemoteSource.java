/*
 * Holds an endpoint URL with a retry limit and an expiry in milliseconds, all set once in the
 * constructor.
 */
package app.remote.endpoint;

import java.net.URL;

public final class RemoteSource {

    public final int maxRetries;
    public final URL endpoint;
    public final long expiryMillis;

    public RemoteSource(int maxRetries, URL endpoint, long expiryMillis) {
        this.maxRetries = maxRetries;
        this.endpoint = endpoint;
        this.expiryMillis = expiryMillis;
    }
}
