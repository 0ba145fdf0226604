package app.upload.config

import frequency.UploadFrequency

/**
 * Data class to hold all upload configuration values
 */
data class DataUploadConfiguration(val frequency: UploadFrequency) {
    /**
     * Both derived intervals scale from the base: with a base of 1000 ms, long is 10000 and short
     * is 5000; a very large base can overflow Long.
     */
    val baseIntervalMillis: Long = frequency.interval
    val longIntervalMillis: Long = baseIntervalMillis * 10
    val shortIntervalMillis: Long = baseIntervalMillis * 5
}
