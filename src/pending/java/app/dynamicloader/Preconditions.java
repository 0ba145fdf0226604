/*
 * Static argument and state checks that throw with formatted messages, plus a lazily built class
 * loader taken from a shared worker thread. The check methods keep no state, and indexMessage
 * builds the messages for requireValidPosition and requireValidRange. getDynamiteClassLoader alone
 * fills the two static fields, and because it is synchronized on the class, concurrent first calls
 * are serialized.
 */
package app.dynamicloader;

import android.os.Looper;
import android.util.Log;

import app.concurrent.QueueWorkerThread;
import app.handler.StringFormatUtils;

public abstract class Preconditions {
    /**
     * Cached result of getDynamiteClassLoader; while it is null, the next call computes it again.
     */
    public static ClassLoader dynamiteClassLoader = null;
    /**
     * Worker thread found or started by getDynamiteClassLoader; once it is non-null, later calls
     * skip the thread search.
     */
    public static Thread dynamiteThread = null;

    /**
     * Builds the message for an index already known to be bad. A negative index is reported first.
     * A negative size throws IllegalArgumentException instead of returning a message. Anything
     * else gets the too-large message.
     */
    public static String indexMessage(int index, int size, String desc) {
        if(index < 0) {
            return StringFormatUtils.formatMessage("%s (%s) must not be negative", new Object[]{desc, index});
        }
        if(size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return StringFormatUtils.formatMessage("%s (%s) must not be greater than size (%s)", new Object[]{desc, index, size});
    }

    public static void requireValidIndex(int index, int size) {
        // The valid range is 0 to size - 1. Example: index 3 with size 3 gives the
        // must-be-less-than-size error, index 2 with size -1 gives IllegalArgumentException, and
        // index -1 reports negative whatever the size.
        if(index < 0 || index >= size) {
            if(index >= 0) {
                if(size >= 0) {
                    throw new IndexOutOfBoundsException(StringFormatUtils.formatMessage("%s (%s) must be less than size (%s)", new Object[]{"index", index, size}));
                }
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(StringFormatUtils.formatMessage("%s (%s) must not be negative", new Object[]{"index", index}));
        }
    }

    public static void requireValidPosition(int position, int size) {
        // Unlike requireValidIndex, a position equal to size passes, for example 3 with size 3.
        // With a negative size, indexMessage throws IllegalArgumentException while the message is
        // being built.
        if(position < 0 || position > size) {
            throw new IndexOutOfBoundsException(Preconditions.indexMessage(position, size, "index"));
        }
    }

    public static void requireValidRange(int start, int end, int size) {
        // Requires 0 <= start <= end <= size, and the message names the first failing bound.
        // Example: start 4, end 2, size 5 has both ends within size, so it reports that end is
        // less than start.
        if(start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size ? Preconditions.indexMessage(start, size, "start index") : (end < 0 || end > size ? Preconditions.indexMessage(end, size, "end index") : StringFormatUtils.formatMessage("end index (%s) must not be less than start index (%s)", new Object[]{end, start}))));
        }
    }

    public static void requireState(boolean state, String description, Object... args) {
        if(!state) {
            // String.format runs only on failure.
            throw new IllegalStateException(String.format(description, args));
        }
    }

    // Finds or starts the shared "GmsDynamite" thread and caches its context class loader.
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // A null loader is not cached, so later calls retry, reusing the stored thread when one
        // was found.
        if(Preconditions.dynamiteClassLoader == null) {
            Thread thread = Preconditions.dynamiteThread;
            ClassLoader loader = null;
            if(thread == null) {
                ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if(mainGroup != null) {
                    synchronized(Void.class) {
                        try {
                            int groupCount = mainGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[groupCount];
                            mainGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;
                            for(int i = 0; i < groupCount; ++i) {
                                if("dynamiteLoader".equals(groups[i].getName())) {
                                    loaderGroup = groups[i];
                                    break;
                                }
                            }
                            if(loaderGroup == null) {
                                loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                            }
                            int threadCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[threadCount];
                            loaderGroup.enumerate(threads);
                            for(int i = 0; i < threadCount; ++i) {
                                if("GmsDynamite".equals(threads[i].getName())) {
                                    thread = threads[i];
                                    break;
                                }
                            }
                            // The new thread starts with a null context class loader, so unless
                            // something sets one on it, the loader read below is null.
                            if(thread == null) {
                                thread = new QueueWorkerThread("GmsDynamite", loaderGroup);
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        }
                        catch(SecurityException securityException) {
                            // After this, thread may still be null; storing null makes the next
                            // call search again.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + securityException.getMessage());
                        }
                    }
                }
                Preconditions.dynamiteThread = thread;
            }
            if(thread != null) {
                synchronized(thread) {
                    try {
                        loader = Preconditions.dynamiteThread.getContextClassLoader();
                    }
                    catch(SecurityException securityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + securityException.getMessage());
                    }
                }
            }
            Preconditions.dynamiteClassLoader = loader;
        }
        return Preconditions.dynamiteClassLoader;
    }
}
