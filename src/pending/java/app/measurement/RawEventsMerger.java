/*
 * Applies an app's default event parameters, either storing them or rewriting stored raw events
 * with them, depending on kind. For kind 0 with a non-empty bundle, it stores the bundle as the
 * app's parameters. It then pages through the app's raw_events rows, decoding each blob, merging
 * in the defaults, trimming the parameter count and writing the row back. For kind 0 with an empty
 * bundle, it calls deleteRawEvents. Other kinds either call deleteRawEvents or store the bundle,
 * based on two flags. appId, params and host are read without null checks, so the caller must set
 * all three before run.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.J2_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RawEventsMerger implements Runnable {
    public final int kind;

    public String appId;
    public Bundle params;
    public EventTaskHost host;

    /**
     * Only kind 0 selects the rewrite path; every other value takes the default branch.
     */
    public RawEventsMerger(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventTaskHost taskHost = this.host;
                Bundle bundle = (Bundle) this.params;
                boolean isEmpty = bundle.isEmpty();
                String str = this.appId;
                EventRouter eventsStorer = taskHost.router;
                // The non-empty path leaves run only through a return inside the paging loop, so
                // the deleteRawEvents call after the loop runs only for an empty bundle.
                if (!isEmpty) {
                    EventStorage storage = eventsStorer.storage;
                    EventRouter.checkNotNull(storage);
                    // The defaults are stored before any raw row is rewritten.
                    storage.updateAppParams(bundle, str);
                    EventStorage rawStorage = eventsStorer.storage;
                    EventRouter.checkNotNull(rawStorage);
                    rawStorage.assertOnWorkerThread();
                    rawStorage.checkInitialized();
                    // Re-applies the default parameters to the stored raw events, 1000 rows per query.
                    long lastRowId = -1L;
                    // Each pass queries rows with rowid above lastRowId, ordered by rowid and
                    // capped at 1000. For example, rows 1 to 1000 on the first pass move lastRowId
                    // to 1000, and the next pass starts at 1001. The loop exits only through a
                    // return.
                    while (true) {
                        ArrayList list = new ArrayList<>();
                        String[] selectionArgs = {str, String.valueOf(lastRowId)};
                        Cursor cursor = null;
                        boolean queryFailed = false;
                        try {
                            cursor = rawStorage.getDatabase()
                                    .query("raw_events",
                                    new String[]{"rowid", "name", "timestamp",
                                    "metadata_fingerprint", "data", "realtime"},
                                    "app_id = ? and rowid > ?", selectionArgs, null, null, "rowid",
                                    "1000");
                            // An empty page ends the task; finally still closes the cursor.
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            do {
                                long rowId = cursor.getLong(0);
                                long metadataFingerprint = cursor.getLong(3);
                                // Only a stored 1 means realtime; any other value reads as false.
                                boolean realtime = cursor.getLong(5) == 1L;
                                byte[] blob = cursor.getBlob(4);
                                A2_2 builder;
                                try {
                                    builder = (com.google.android.gms.internal.measurement.t1_2) ProtoUtils.mergeFrom(
                                            com.google.android.gms.internal.measurement.u1_2.E(), blob);
                                } catch (IOException e) {
                                    rawStorage.logger().warning
                                            .logValues(AnalyticsLogger.logTag(str),
                                            "Data loss. Failed to merge raw event. appId", e);
                                    lastRowId = rowId;
                                    continue;
                                }
                                String name = cursor.getString(1);
                                // A null name column is handed to the decoded event as an empty
                                // string.
                                if (name == null) {
                                    name = "";
                                }
                                builder.d();
                                com.google.android.gms.internal.measurement.u1_2.z(
                                        (com.google.android.gms.internal.measurement.u1_2) builder.e, name);
                                long timestamp = cursor.getLong(2);
                                builder.d();
                                com.google.android.gms.internal.measurement.u1_2.B(timestamp,
                                        (com.google.android.gms.internal.measurement.u1_2) builder.e);
                                EventSerializer serializer = rawStorage.serializer();
                                com.google.android.gms.internal.measurement.u1_2 event = (com.google.android.gms.internal.measurement.u1_2) builder.b();
                                Bundle eventParams = new Bundle();
                                // For each decoded parameter, the checks are tried in order, and
                                // the first that passes decides whether the value is put as a
                                // double, float, long, string or parcelable array. If none passes
                                // and the array is empty, a warning is logged and the parameter is
                                // dropped.
                                Iterator iterator = event.G().iterator();
                                while (iterator.hasNext()) {
                                    com.google.android.gms.internal.measurement.x1_2 param = (com.google.android.gms.internal.measurement.x1_2) iterator.next();
                                    if (param.J()) {
                                        eventParams.putDouble(param.G(), param.r());
                                    } else if (param.K()) {
                                        eventParams.putFloat(param.G(), param.y());
                                    } else if (param.L()) {
                                        eventParams.putLong(param.G(), param.D());
                                    } else if (param.N()) {
                                        eventParams.putString(param.G(), param.H());
                                    } else if (!param.I().isEmpty()) {
                                        eventParams.putParcelableArray(param.G(),
                                                ProtoUtils.toBundleArray((J2_2) param.I()));
                                    } else {
                                        serializer.logger().warning
                                                .logValue(param, "Unexpected parameter type for parameter");
                                    }
                                }
                                // The "_o" parameter carries the event origin.
                                String origin = eventParams.getString("_o");
                                // The origin is kept apart from the other parameters and passed to
                                // RawEventData separately, with null becoming an empty string.
                                eventParams.remove("_o");
                                RawEventData data = new RawEventData(event.F(), origin == null ? "" : origin, eventParams, event.D());
                                // The defaults are merged into the event's parameters before
                                // trimming, so the limit applies to the merged set.
                                rawStorage.utils().mergeDefaultParams((Bundle) data.params, bundle);
                                EventUtils utils = rawStorage.utils();
                                MeasurementConfig config = ((AnalyticsEnvironment) rawStorage.environment).config;
                                // The limit is the configured value clamped to the range 25 to
                                // 100; for example, 10 becomes 25, 500 becomes 100 and 40 stays
                                // 40.
                                utils.trimParams(data,
                                        Math.max(Math.min(config.getInt(str, MeasurementFlags.MAX_EVENT_PARAMS), 100), 25));
                                long previousTimestamp = ((com.google.android.gms.internal.measurement.u1_2) builder.e).C();
                                list.add(new RawEventRow(rowId, metadataFingerprint, realtime, previousTimestamp, data));
                            } while (cursor.moveToNext());
                        } catch (SQLiteException e) {
                            // On a query error, the rows already collected are still written
                            // below, and then the task returns.
                            rawStorage.logger().warning.logValues(AnalyticsLogger.logTag(str), "Data loss. Error querying raw events. appId", e);
                            queryFailed = true;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // The write-back starts only after finally has closed the cursor, walking
                        // the rows in the order they were read.
                        int size = list.size();
                        int i = 0;
                        while (i < size) {
                            Object o = list.get(i);
                            i++;
                            RawEventRow row = (RawEventRow) o;
                            String[] whereArgs = new String[1];
                            RawEventData data = row.data;
                            long rowId = row.rowId;
                            String origin = (String) data.origin;
                            Bundle eventParams = (Bundle) data.params;
                            String name = data.name;
                            long timestamp = data.timestamp;
                            long previousTimestamp = row.previousTimestamp;
                            AnalyticsEnvironment environment = (AnalyticsEnvironment) rawStorage.environment;
                            RawEventRecord record = new RawEventRecord(environment, origin, str, name, timestamp, previousTimestamp, eventParams);
                            rawStorage.assertOnWorkerThread();
                            rawStorage.checkInitialized();
                            String recordAppId = record.appId;
                            Preconditions.checkNotEmpty(recordAppId);
                            // The data column is replaced with the re-serialized record. The row
                            // keeps its original metadata fingerprint and realtime flag.
                            byte[] bytes = rawStorage.serializer().toProto(record).c();
                            ContentValues values = new ContentValues();
                            values.put("app_id", recordAppId);
                            values.put("name", record.name);
                            values.put("timestamp", Long.valueOf(record.timestamp));
                            values.put("metadata_fingerprint", Long.valueOf(row.metadataFingerprint));
                            values.put("data", bytes);
                            values.put("realtime", Integer.valueOf(row.realtime ? 1 : 0));
                            try {
                                SQLiteDatabase database = rawStorage.getDatabase();
                                whereArgs[0] = String.valueOf(rowId);
                                // The update targets the single row by rowid. Any count other than
                                // one, or an SQLite error, is only logged; the row is not retried.
                                long updatedRows = database.update("raw_events", values, "rowid = ?", whereArgs);
                                if (updatedRows != 1L) {
                                    rawStorage.logger().warning
                                            .logValues(AnalyticsLogger.logTag(recordAppId),
                                            "Failed to update raw event. appId, updatedRows", updatedRows);
                                }
                            } catch (SQLiteException e) {
                                rawStorage.logger().warning.logValues(AnalyticsLogger.logTag(recordAppId), "Error updating raw event. appId", e);
                            }
                            // lastRowId advances whether or not the update succeeded, so the next
                            // page never revisits a row.
                            if (rowId > lastRowId) {
                                lastRowId = rowId;
                            }
                        }
                        if (queryFailed) {
                            return;
                        }
                    }
                }
                EventStorage storage = eventsStorer.storage;
                EventRouter.checkNotNull(storage);
                storage.deleteRawEvents(str);
                return;
            }
            // deleteRawEvents is called only when the bundle is empty and both flags are on. An
            // empty bundle with either flag off is stored through updateAppParams like any other
            // bundle.
            default: {
                EventRouter eventsStorer = this.host.router;
                boolean flag1 = eventsStorer.getFlags().isEnabled(null, MeasurementFlags.DEFAULT_PARAMS_CLEANUP);
                boolean z = eventsStorer.getFlags().isEnabled(null, MeasurementFlags.CLEAR_EMPTY_DEFAULT_PARAMS);
                Bundle bundle = (Bundle) this.params;
                boolean isEmpty = bundle.isEmpty();
                String str = this.appId;
                if (isEmpty && flag1 && z) {
                    EventStorage storage = eventsStorer.storage;
                    EventRouter.checkNotNull(storage);
                    storage.deleteRawEvents(str);
                    return;
                } else {
                    EventStorage storage = eventsStorer.storage;
                    EventRouter.checkNotNull(storage);
                    storage.updateAppParams(bundle, str);
                    return;
                }
            }
        }
    }
}
