/*
 * Executor service that accepts work but never runs it, and reports itself as already shut down
 * and terminated. Tasks passed to execute are dropped. Submit and invokeAny return null in place
 * of a Future or a result. The methods that return lists hand back a new empty list on each call.
 */
package app.executor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class NoopExecutorService implements ExecutorService {
    @Override
    public final void execute(Runnable runnable) {
    }

    @Override
    public final Future submit(Callable callable) {
        // No Future is created, so callers get null and cannot cancel the task or wait on it.
        return null;
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return null;
    }

    @Override
    public final Future submit(Runnable runnable) {
        return null;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        // Returns true at once without waiting, since nothing is ever pending.
        return true;
    }

    @Override
    public final List invokeAll(Collection collection) {
        return new ArrayList();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) {
        return new ArrayList();
    }

    @Override
    public final Object invokeAny(Collection collection) {
        return null;
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final boolean isShutdown() {
        return true;
    }

    @Override
    public final boolean isTerminated() {
        return true;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final List shutdownNow() {
        return new ArrayList();
    }
}
