/*
 * Acts as a no-argument Kotlin function that builds a new OkHttpClient on each call when kind is
 * 0, and returns null for any other kind.
 */
package app.image;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Function0 {
    public final int kind;

    public OkHttpClientFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new OkHttpClient();
            default:
                return null;
        }
    }
}
