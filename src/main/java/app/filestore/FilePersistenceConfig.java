/*
 * Carries seven numeric file-persistence settings in public final fields that are set once. The
 * full constructor takes every value. The short constructor fixes six of them and chooses the
 * first from its argument or a default. equals, hashCode and toString all read the same seven
 * fields, so configs built from equal numbers compare equal, hash alike and print alike.
 */
package app.filestore;

import app.engine.StringFormatter;

public final class FilePersistenceConfig {

    public final long recentDelayMs;
    public final long maxBatchSize;
    public final long maxItemSize;
    public final int maxItemsPerBatch;
    public final long oldFileThreshold;
    public final long maxDiskSpace;
    public final long cleanupFrequencyThreshold;

    public FilePersistenceConfig(final long recentDelayMs, final long maxBatchSize, final long maxItemSize, final int maxItemsPerBatch, final long oldFileThreshold, final long maxDiskSpace, final long cleanupFrequencyThreshold) {
        super();

        this.recentDelayMs = recentDelayMs;
        this.maxBatchSize = maxBatchSize;
        this.maxItemSize = maxItemSize;
        this.maxItemsPerBatch = maxItemsPerBatch;
        this.oldFileThreshold = oldFileThreshold;
        this.maxDiskSpace = maxDiskSpace;
        this.cleanupFrequencyThreshold = cleanupFrequencyThreshold;
    }

    // Bit 0 of the mask selects the default recent delay.
    public FilePersistenceConfig(long recentDelayMs, final int mask) {
        // Only bit 0 is tested: a mask of 1 or 3 gives 5000, while a mask of 0 or 2 keeps the
        // passed delay. The other six fields get these fixed values whatever the mask is.
        this((mask & 0x1) != 0x0 ? 5000L : recentDelayMs, 4194304L, 524288L, 500, 64800000L, 536870912L, 1000L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so a null argument returns false before any field is read.
        if (!(other instanceof FilePersistenceConfig)) {
            return false;
        }

        FilePersistenceConfig filePersistenceConfig = (FilePersistenceConfig) other;
        // Fields are compared in declaration order, and the first mismatch returns false; true
        // needs all seven to match.
        final long otherRecentDelayMs = filePersistenceConfig.recentDelayMs;
        if (this.recentDelayMs != otherRecentDelayMs) {
            return false;
        }
        if (this.maxBatchSize != filePersistenceConfig.maxBatchSize) {
            return false;
        }
        if (this.maxItemSize != filePersistenceConfig.maxItemSize) {
            return false;
        }
        if (this.maxItemsPerBatch != filePersistenceConfig.maxItemsPerBatch) {
            return false;
        }
        if (this.oldFileThreshold != filePersistenceConfig.oldFileThreshold) {
            return false;
        }
        if (this.maxDiskSpace != filePersistenceConfig.maxDiskSpace) {
            return false;
        }
        return this.cleanupFrequencyThreshold == filePersistenceConfig.cleanupFrequencyThreshold;
    }

    @Override
    public int hashCode() {
        // Folds recentDelayMs, maxBatchSize and maxItemSize, in that order, through
        // StringFormatter.combineHash, passing 31 each time.
        final int sizesHash = app.engine.StringFormatter.combineHash(app.engine.StringFormatter.combineHash(Long.hashCode(this.recentDelayMs) * 31, 31, this.maxBatchSize), 31, this.maxItemSize);
        // Continues the chain from sizesHash with maxItemsPerBatch, oldFileThreshold and
        // maxDiskSpace, so six fields feed one running value.
        final int limitsHash = app.engine.StringFormatter.combineHash(app.engine.StringFormatter.combineHash(StringFormatter.combineIntHash(this.maxItemsPerBatch, sizesHash, 31), 31, this.oldFileThreshold), 31, this.maxDiskSpace);
        // The hash of the last field is added rather than folded into the chain.
        return Long.hashCode(this.cleanupFrequencyThreshold) + limitsHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FilePersistenceConfig(recentDelayMs=");
        sb.append(this.recentDelayMs);
        sb.append(", maxBatchSize=");
        sb.append(this.maxBatchSize);
        sb.append(", maxItemSize=");
        sb.append(this.maxItemSize);
        sb.append(", maxItemsPerBatch=");
        sb.append(this.maxItemsPerBatch);
        sb.append(", oldFileThreshold=");
        sb.append(this.oldFileThreshold);
        sb.append(", maxDiskSpace=");
        sb.append(this.maxDiskSpace);
        sb.append(", cleanupFrequencyThreshold=");
        // The final field and the closing parenthesis go through StringFormatter.appendAndBuild,
        // and its result is returned.
        return app.engine.StringFormatter.appendAndBuild(this.cleanupFrequencyThreshold, ")", sb);
    }

}
