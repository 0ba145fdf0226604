/*
 * Hands every task to a new mode 0 QueueWorkerThread, which lowers priority before running it.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable task) {
        return new QueueWorkerThread(task);
    }
}
