/*
 * Builds an ImageLoader from an Android Context. One RequestContext supplies the context, cache
 * and tracker, and feeds two lazily created components. A lazy OkHttp client factory and
 * ImageOptions made of empty lists complete the loader.
 */
package app.network;

import android.content.Context;
import app.image.ComponentFactory;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.image.OkHttpClientFactory;
import app.image.RequestContext;
import app.iteration.EmptyList;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class ContextComponentFactory {
    public static final ImageLoader createComponent(Context context) {
        RequestContext requestContext = new RequestContext(context);
        // Kotlin's lazy runs each ComponentFactory only on first access. Both factories share the
        // same requestContext and differ only in the 0 or 1 selector.
        Lazy lazyValueCreate = LazyKt.lazy(new ComponentFactory(requestContext, 0));
        Lazy lazyValueCreate2 = LazyKt.lazy(new ComponentFactory(requestContext, 1));
        // All five ImageOptions lists are the shared EmptyList.INSTANCE.
        return new ImageLoader(requestContext.context, requestContext.cache, lazyValueCreate, lazyValueCreate2, LazyKt.lazy(new OkHttpClientFactory(0)), new ImageOptions(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), requestContext.tracker);
    }
}
