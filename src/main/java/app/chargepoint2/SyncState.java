/*
 * Three SyncState instances of the FilterEvent type, built once when the class loads; this class
 * adds no fields.
 */
package app.chargepoint2;

public final class SyncState extends FilterEvent {
    public static final SyncState ALTERNATE;
    public static final SyncState DEFAULT;
    public static final SyncState FALLBACK;

    static {
        DEFAULT = new SyncState();
        ALTERNATE = new SyncState();
        FALLBACK = new SyncState();
    }
}
