/*
 * Field-less singleton value: every StorageConfiguration equals every other, and hashCode and
 * toString give results built only from the constant limits listed in toString.
 */
package app.storage;

import app.engine.StringFormatter;

public final class StorageConfiguration {
    public static final StorageConfiguration INSTANCE = new StorageConfiguration();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StorageConfiguration;
    }

    @Override
    public final int hashCode() {
        // Feeds the same constants as toString (500, 524288, 4194304, 64800000) through
        // StringFormatter, so the result does not depend on the instance.
        return StringFormatter.hashLong(StringFormatter.hashLong(StringFormatter.hashCombine(500, Long.hashCode(524288L) * 31, 31), 31, 4194304L), 961, 64800000L);
    }

    @Override
    public final String toString() {
        return "FeatureStorageConfiguration(maxItemSize=524288, maxItemsPerBatch=500, maxBatchSize=4194304, oldBatchThreshold=64800000, uploadFrequency=null, batchSize=null)";
    }
}
