/*
 * Lazily parses one cached entry's headers: variant 0 yields its cache-control directives, and any
 * other variant yields its content type.
 */
package app.network2;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class HeaderParsingFunction implements Function0<Object> {
    public final int variant;
    public final CacheEntry kind;

    public HeaderParsingFunction(CacheEntry cacheEntry, int n) {
        this.variant = n;
        this.kind = cacheEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                String contentType = this.kind.headers.get("Content-Type");
                // A missing Content-Type header gives null instead of a parse attempt.
                if (contentType == null) return null;
                return MediaType.Companion.parse(contentType);
            }
            // Case 0 has no body, so it leaves the switch and reaches the cache-control parse
            // below.
            case 0: 
        }
        return CacheControl.Companion.parse(this.kind.headers);
    }
}
