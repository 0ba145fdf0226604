package app.files

import androidx.fragment.app.SpecialEffectsController
import app.filestore.FileOrchestrator
import app.filestore.FilePersistenceConfig
import app.filestore.FileStorage
import app.logging2.InternalLogger
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.storage.ByteArrayPredicate

/**
 * A [Runnable] with two roles, chosen by [kind].
 *
 * Kind 0 takes a [PaymentCardItemBinding] storage, an optional [FileStorage] and a callback. Under the
 * storage lock it picks the current batch file and hands the callback a [BatchFileWriter] for it, or a
 * [NoOpWriter] when there is no storage or no batch file.
 *
 * Any other kind reads the enter transition callback of the outgoing fragment when [flag] is set,
 * otherwise that of the incoming fragment. */
internal class BatchWriteTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean
    ) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the arguments do not match kind 0's
                // layout.
                val storage = first as PaymentCardItemBinding
                val fileStorage = second as FileStorage?
                val callback = third as (ByteArrayPredicate) -> Any?

                synchronized(storage.valueView!!) {
                    // Runs under the valueView write lock, so choosing the batch file and handing
                    // out its writer happen together; flag carries forceNewBatch from enqueue.
                    val batchFile = fileStorage?.getCacheFile(flag)
                    // The metadata file is only looked up once a batch file exists, which also
                    // means fileStorage is non-null here.
                    val metadataFile = if (batchFile != null) fileStorage!!.getMigratedFile(batchFile) else null
                    callback(
                        if (fileStorage != null && batchFile != null) {
                            BatchFileWriter(
                                batchFile,
                                metadataFile,
                                storage.secondaryButton as FirebaseAnalyticsUseCase,
                                storage.chip as FileOrchestrator,
                                storage.compatLayout as FilePersistenceConfig,
                                storage.layout as InternalLogger
                            )
                        } else {
                            // With no storage or no batch file the callback still runs, but every
                            // event it writes is dropped.
                            NoOpWriter()
                        }
                    )
                }
            }
            else -> {
                // first is taken as the incoming operation and second as the outgoing one; flag
                // picks which fragment's callback is read.
                val inFragment = (first as SpecialEffectsController.Operation).fragment
                val outFragment = (second as SpecialEffectsController.Operation).fragment

                if (flag) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
        }
    }
}
