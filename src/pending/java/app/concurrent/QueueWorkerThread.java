/*
 * A Thread whose run behaviour is fixed by the constructor that built it: a Runnable gives mode 0,
 * a name alone gives mode 2, and a name with a ThreadGroup gives mode 1. Mode 0 lowers priority
 * and runs the task. Mode 1 parks at the lowest priority until it is interrupted. Mode 2
 * repeatedly polls QueueNode entries and fires their timeouts until the polled node is the current
 * head.
 */
package app.concurrent;

import java.util.concurrent.locks.Lock;

import timeout.ConsentFragmentComponent;
import timeout.QueueNode;

public final class QueueWorkerThread extends Thread {

    public final int mode;

    public QueueWorkerThread(Runnable task) {
        super(task);
        this.mode = 0;
    }

    public QueueWorkerThread(String name) {
        super(name);
        this.mode = 2;
    }

    public QueueWorkerThread(String name, ThreadGroup group) {
        super(group, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // On Android a larger number means lower priority, so 9 runs the task below the
                // default of 0.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 1:
                // 19 is the lowest priority Android accepts; wait needs the monitor held by
                // synchronized, or it throws IllegalMonitorStateException.
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        // Interrupted: let the thread finish.
                    }
                }
                return;
            default:
                // The outer loop restarts polling after an interrupt, so interrupting a mode 2
                // thread does not stop it; only the head match does.
                while (true) {
                    try {
                        while (true) {
                            QueueNode.access$getCompanion$p();
                            // Polling, comparing with head and resetting head all happen while
                            // this shared lock is held, so they act as one step.
                            Lock queueLock = QueueNode.access$getLock$cp();
                            queueLock.lock();
                            QueueNode firstNode;
                            try {
                                QueueNode.access$getCompanion$p();
                                firstNode = ConsentFragmentComponent.poll();
                                // The comparison is by identity, so a null poll result while head
                                // is already null also ends the thread and leaves head null.
                                if (firstNode == QueueNode.access$getHead$cp()) {
                                    QueueNode.access$getCompanion$p();
                                    QueueNode.access$setHead$cp(null);
                                    // Exit the thread loop
                                    return;
                                }
                            } finally {
                                queueLock.unlock();
                            }
                            // The timeout callback runs after the lock is released.
                            if (firstNode != null) {
                                firstNode.timedOut();
                            }
                        }
                    } catch (InterruptedException e2) {
                        // Keep waiting.
                    }
                }
        }
    }
}
