package app.files

import app.filestore.FileOrchestrator
import app.filestore.FilePersistenceConfig
import app.filestore.FileSink
import app.logging2.InternalLogger
import app.logging2.LogLevel
import app.logging2.LogTarget
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.storage.ByteArrayPredicate
import java.io.File

/**
 * Appends serialized events to a single batch file.
 *
 * Events larger than [FilePersistenceConfig.maxItemSize] are logged and rejected. The metadata file
 * and the metadata reader-writer are accepted but not used here.
 *
 * @param batchFile The file to write serialized events to.
 * @param eventsWriter For appending bytes to the batch file.
 * @param filePersistenceConfig Storage limits used for write decisions.
 * @param internalLogger The logger for error messages. */
internal class BatchFileWriter(
    private val batchFile: File,
    metadataFile: File?,
    eventsWriter: FirebaseAnalyticsUseCase,
    metadataReaderWriter: FileOrchestrator,
    private val filePersistenceConfig: FilePersistenceConfig,
    private val internalLogger: InternalLogger
) : ByteArrayPredicate {

    /**
     * The FirebaseAnalyticsUseCase argument is used only as a FileSink; appendBytes is the only
     * call made on it.
     */
    private val eventsWriter: FileSink = eventsWriter

    /**
     * Writes an event to the batch file.
     *
     * An empty event counts as written. An event over the maximum item size is logged and not written.
     *
     * @param event The byte array to write.
     * @return true if the event was written or empty, false otherwise. */
    override fun isValid(event: ByteArray): Boolean {
        // Checked first, so an empty event never reaches the size check or the file.
        if (event.isEmpty()) return true

        val itemSize = event.size.toLong()
        // The limit is inclusive: with maxItemSize 1024, a 1024-byte event is written and a
        // 1025-byte event is rejected.
        if (itemSize > filePersistenceConfig.maxItemSize) {
            internalLogger.print(
                LogLevel.ERROR,
                LogTarget.USER,
                {
                    "Event of size $itemSize exceeds maximum item size"
                }
            )
            return false
        }
        // separator = true asks the sink to separate this event from earlier ones. The sink's
        // success flag is returned unchanged.
        return eventsWriter.appendBytes(
            destination = batchFile,
            separator = true,
            bytes = event
        )
    }
}
