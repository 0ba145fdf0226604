/*
 * Builds threads by wrapping each task in task.RegisterValidationError, passing the wrapped task
 * to the WorkerThreadFactory given at construction, and then renaming the resulting thread.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegateFactory;
    public final AlignmentImpl defaultPolicy;
    public final String namePrefix;
    public final boolean daemon;
    /**
     * Starts at 0, and getAndIncrement is atomic, so concurrent newThread calls still get distinct
     * numbers.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(WorkerThreadFactory delegateFactory, String namePrefix, boolean daemon) {
        this.defaultPolicy = AlignmentImpl.DEFAULT;
        this.delegateFactory = delegateFactory;
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Runnable wrappedTask = new task.RegisterValidationError(20, this, task, false);
        Thread thread = this.delegateFactory.newThread(wrappedTask);
        // The first thread's name ends in "-thread-0" and the next in "-thread-1", with namePrefix
        // placed just before "-thread-".
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
