/*
 * Wraps a URL-like string, options, headers and density into a FetchRequest.
 */
package app.network;

import app.iteration.EmptyList;
import layout.FetchRequest;
import layout.Options;
import ui.Headers;
import fetch.FetchArgs;
import units.Density;

public abstract class RequestFactory {
    public static FetchRequest createRequest(String str, Options options, long value, Density density, Headers headers, int count) {
        EmptyList val = EmptyList.INSTANCE;
        // Both list arguments are the shared empty list. The value parameter moves to the last
        // constructor slot, after count and false.
        return new FetchRequest(new FetchArgs(str, options, val, val, headers, density), count, false, value);
    }
}
