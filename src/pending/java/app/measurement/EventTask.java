/*
 * Runs one of three jobs against the host's router, selected by kind. Kind 0 initializes the
 * router and processes the app info. Kind 1 purges stored data in bounded batches as configured by
 * flags. Any other kind caches and then processes the app info. Kinds other than 0 also assert
 * they are on the worker thread and that the service is ready. The no-argument constructor leaves
 * host and params unset.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class EventTask implements Runnable {
    public final int kind;

    public AppInfo params;
    public EventTaskHost host;

    public EventTask() { this.kind = 0; }

    /**
     * host and appInfo must be non-null for run to succeed, since each branch dereferences
     * host.router.
     */
    public EventTask(EventTaskHost host, AppInfo appInfo, int kind) {
        this.kind = kind;
        this.params = appInfo;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventTaskHost host = this.host;
                EventRouter router = host.router;
                router.ensureInitialized();
                router.processAppInfo(this.params);
                return;
            }
            case 1: {
                EventTaskHost eventTaskHost = this.host;
                eventTaskHost.router.ensureInitialized();
                EventRouter eventsStorer = eventTaskHost.router;
                // The purge and caching paths touch storage, so they require the worker thread and
                // a ready service before reading params.
                eventsStorer.executor().assertOnWorkerThread();
                eventsStorer.checkServiceReady();
                AppInfo appInfo = this.params;
                Preconditions.checkNotNull(appInfo);
                String str = appInfo.packageName;
                Preconditions.checkNotEmpty(str);
                // Nothing is purged unless PURGE_ENABLED is on, though the app id is still
                // validated first.
                if (eventsStorer.getFlags().isEnabled(null, MeasurementFlags.PURGE_ENABLED)) {
                    boolean purgeByAge = eventsStorer.getFlags().isEnabled(null, MeasurementFlags.PURGE_BY_AGE);
                    int i = 0;
                    // The age mode purges across all apps, passing a null app id, with cutoff =
                    // now minus the max age; for example, at 10,000,000 ms with a 3,600,000 ms max
                    // age the cutoff is 6,400,000.
                    if (purgeByAge) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int maxBatches = eventsStorer.getFlags().getInt(null, MeasurementFlags.PURGE_MAX_BATCHES);
                        eventsStorer.getFlags();
                        long cutoff = currentTimeMillis - (Long) MeasurementFlags.PURGE_MAX_AGE_MILLIS.get(null);
                        // The loop stops at maxBatches or when purgeBatch returns false. With a
                        // limit of 3 and results true, true, false, it makes three calls and ends
                        // with i = 2.
                        while (i < maxBatches && eventsStorer.purgeBatch(cutoff, null)) {
                            i = 1 + i;
                        }
                    } else {
                        eventsStorer.getFlags();
                        long maxBatches = ((Integer) MeasurementFlags.APP_PURGE_MAX_BATCHES.get(null)).intValue();
                        // Otherwise it purges only this package, with a zero cutoff, under the
                        // per-app batch limit.
                        while (i < maxBatches && eventsStorer.purgeBatch(0L, str)) {
                            i = 1 + i;
                        }
                    }
                    // The batch purge runs after whichever mode ran.
                    if (eventsStorer.getFlags().isEnabled(null, MeasurementFlags.RUN_BATCH_PURGE)) {
                        eventsStorer.runBatchPurge();
                    }
                }
                return;
            }
            default: {
                EventTaskHost eventTaskHost2 = this.host;
                eventTaskHost2.router.ensureInitialized();
                EventRouter eventsStorer2 = eventTaskHost2.router;
                eventsStorer2.executor().assertOnWorkerThread();
                eventsStorer2.checkServiceReady();
                AppInfo appInfo2 = this.params;
                Preconditions.checkNotEmpty(appInfo2.packageName);
                eventsStorer2.cacheAppInfo(appInfo2);
                eventsStorer2.processAppInfo(appInfo2);
                return;
            }
        }
    }
}
