/*
 * Registers under ExceptionHandlerKey as the exception-handler element of a coroutine context,
 * bound to one ImageLoader.
 */
package app.image;

import handlers.ExceptionHandler;
import handlers.ExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler for image loads; failures are swallowed.
 */
public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final ImageLoader owner;

    public LoadExceptionHandler(ImageLoader imageLoader) {
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = imageLoader;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext context) {
        // The throwable and the context are ignored: the only work is getClass on owner, so
        // nothing is rethrown or logged.
        this.owner.getClass();
    }
}
