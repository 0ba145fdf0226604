/*
 * Pairs an outgoing request with the cache entry used as its response.
 */
package app.network2;

import okhttp3.Request;

public final class RequestRecord {
    public final Request request;
    public final CacheEntry response;

    public RequestRecord(Request request, CacheEntry cacheEntry) {
        this.request = request;
        this.response = cacheEntry;
    }
}
