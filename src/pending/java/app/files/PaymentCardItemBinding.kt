/*
 * Binds the upload-help card layout into eleven untyped fields, and also implements UploadStorage
 * by reading those same fields as storage collaborators. bind inflates the layout, requires each
 * listed child view and throws on the first one that is missing. enqueue picks a FileStorage from
 * the context's storage state, then runs a kind-0 BatchWriteTask on an executor. That task locks
 * valueView and hands the callback a writer. launch and prepare share the LinkedHashSet in
 * subtitleView and both synchronize on it: launch adds a FileRequest for each file it hands out,
 * and prepare looks one up by absolute path.
 */
package app.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.concurrent.ExecutorUtils
import app.context.UploadContext
import app.dispatch.ExitConfirmListener
import app.filestore.FileStorage
import app.logging2.InternalLogger
import app.ui2.BatchErrorBase
import app.ui2.ViewFinder
import app.ui3.RootViewBinding
import com.welnevo.xmartplace.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.io.File
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService

/**
 * View binding of the upload item card.
 *
 * The same fields also back a file-based batch storage: batch files are handed out by [launch] and kept
 * in a pending set (held in [subtitleView]) so that a file is not handed out twice; [valueView] serves as
 * the write lock. */
internal class PaymentCardItemBinding(

    var rootView: Any?,
    var composeView: Any?,
    var primaryButton: Any?,
    var secondaryButton: Any?,
    var chip: Any?,
    var imageView: Any?,
    var layout: Any?,
    var compatLayout: Any?,
    var titleView: Any?,
    var subtitleView: Any?,
    var valueView: Any?

) : UploadStorage, RootViewBinding {

    companion object {
        /**
         * Inflates with attachToRoot false, so the caller adds the root itself. Each lookup leaves
         * early through throwMissingID, which always throws, so the constructor call at the end
         * runs only when every view was found.
         */
        internal fun bind(inflater: LayoutInflater, parent: ViewGroup): PaymentCardItemBinding {
            val rootView = inflater.inflate(R.layout.cs_item_upload_help, parent, false)

            val idComposeView = R.id.cs_upload_file_layout
            val composeView = ViewFinder.findChildViewById(rootView, idComposeView) as ComposeView?
                ?: return throwMissingID(rootView, idComposeView)

            val idPrimaryButton = R.id.cs_upload_record_remove_btn
            val primaryButton = ViewFinder.findChildViewById(rootView, idPrimaryButton) as AppCompatImageButton?
                ?: return throwMissingID(rootView, idPrimaryButton)
            
            val idSecondaryButton = R.id.cs_upload_record_retry_btn
            val secondaryButton = ViewFinder.findChildViewById(rootView, idSecondaryButton) as AppCompatImageButton?
                ?: return throwMissingID(rootView, idSecondaryButton)

            val idChip = R.id.cs_upload_file_extension_chip_plain
            ViewFinder.findChildViewById(rootView, idChip) as Chip?
                ?: return throwMissingID(rootView, idChip)

            val idChipExtension = R.id.cs_upload_file_extension_chip
            val chip = ViewFinder.findChildViewById(rootView, idChipExtension) as Chip?
                ?: return throwMissingID(rootView, idChipExtension)

            val idImageView = R.id.cs_upload_file_type_icon
            val imageView = ViewFinder.findChildViewById(rootView, idImageView) as ImageView?
                ?: return throwMissingID(rootView, idImageView)

            val idLayout = R.id.cs_upload_file_layout_card
            val layout = ViewFinder.findChildViewById(rootView, idLayout) as ConstraintLayout?
                ?: return throwMissingID(rootView, idLayout)

            val idCompatLayout = R.id.cs_upload_file_layout_data
            val compatLayout = ViewFinder.findChildViewById(rootView, idCompatLayout) as LinearLayoutCompat?
                ?: return throwMissingID(rootView, idCompatLayout)

            val idTitleView = R.id.cs_upload_file_meta_layout
            ViewFinder.findChildViewById(rootView, idTitleView) as LinearLayout?
                ?: return throwMissingID(rootView, idTitleView)

            val idSubtitleView = R.id.cs_upload_file_size
            ViewFinder.findChildViewById(rootView, idSubtitleView) as TextView?
                ?: return throwMissingID(rootView, idSubtitleView)

            val idValueView = R.id.cs_upload_file_subtitle
            val titleView = ViewFinder.findChildViewById(rootView, idValueView) as TextView?
                ?: return throwMissingID(rootView, idValueView)

            val subtitleView = ViewFinder.findChildViewById(rootView, R.id.cs_upload_file_title) as TextView?
                ?: return throwMissingID(rootView, R.id.cs_upload_file_title)

            val valueView = ViewFinder.findChildViewById(rootView, 2131364003) as TextView?
                ?: return throwMissingID(rootView, 2131364003)

            // The root is cast to MaterialCardView here, so a layout with any other root view type
            // fails with ClassCastException.
            return PaymentCardItemBinding(
                rootView as MaterialCardView,
                composeView,
                primaryButton,
                secondaryButton,
                chip,
                imageView,
                layout,
                compatLayout,
                titleView,
                subtitleView,
                valueView
            )
        }

        /**
         * Returns the binding type only so the call can sit after "?: return". It never returns
         * normally, and getResourceName itself throws Resources.NotFoundException for an id that
         * has no resource name.
         */
        private fun throwMissingID(rootView: View, idComposeView: Int): PaymentCardItemBinding {
            val resourceName = rootView.resources.getResourceName(idComposeView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Returns the root card view.
     */
    override fun getView(): View {
        return rootView as MaterialCardView
    }

    /**
     * Picks the file storage for the context's state (none for state 1) and runs a [BatchWriteTask]
     * on the executor held in [rootView].
     */
    override fun enqueue(datadogContext: UploadContext, forceNewBatch: Boolean, callback: ExitConfirmListener) {
        // Maps the storage state by ordinal: 0 uses the storage in composeView, 1 gives no storage
        // so the task passes the callback a NoOpWriter, 2 uses the storage in primaryButton, and
        // any other ordinal throws.
        val batchWriter = when (datadogContext.storageState.ordinal) {
            0 -> composeView as FileStorage?
            1 -> null
            2 -> primaryButton as FileStorage?
            else -> throw NoWhenBranchMatchedException()
        }
        // Passes this binding so the task can lock valueView and read the writer's collaborators;
        // forceNewBatch becomes the task's flag and reaches getCacheFile.
        val task = BatchWriteTask(0, this, batchWriter, callback, forceNewBatch)
        val logger = layout as InternalLogger
        // The executor is the object held in rootView. The logger taken from layout is the same
        // one BatchFileWriter logs to.
        ExecutorUtils.executeSafe(rootView as ExecutorService, "Data write", logger, task)
    }

    /**
     * Takes the next batch file that is not already pending, marks it pending and passes it to
     * [batchCallback]; calls [noBatchCallback] when there is none.
     */
    override fun launch(noBatchCallback: () -> Unit, batchCallback: (BatchId, BatchReader) -> Unit) {
        val requests = subtitleView as LinkedHashSet<FileRequest>
        val file: File
        val metaFile: File?
        synchronized(requests) {
            val storage = composeView as FileStorage
            val pendingRequests = subtitleView as LinkedHashSet<FileRequest>
            // Pending files are excluded by File equality. When the storage returns null, the
            // no-batch callback runs and nothing is added to the set.
            file = storage.listFilesExcluding(pendingRequests.map { it.file }.toSet()) ?: return noBatchCallback()
            metaFile = (composeView as FileStorage).getMigratedFile(file)
            pendingRequests.add(FileRequest(file, metaFile))
        }

        // Both callbacks run outside the lock, so a slow consumer does not block other launch or
        // prepare calls on the set.
        return batchCallback(
            BatchId(file.absolutePath),
            BatchReader(metaFile, this, file)
        )
    }

    /**
     * Finds the pending batch with the given id and passes a [FileSwapTask] for it to [callback];
     * does nothing when no such batch is pending.
     */
    override fun prepare(batchId: BatchId, removalReason: BatchErrorBase, callback: (FileSwapTask) -> Unit) {
        // Compares absolute paths, which matches how launch built the BatchId. An id that is not
        // in the set returns without calling callback.
        val metadata = synchronized(subtitleView as LinkedHashSet<FileRequest>) {
            (subtitleView as LinkedHashSet<FileRequest>).find { it.file.absolutePath == batchId.id }
        } ?: return
        // The FileSwapTask gets the FileRequest found in the set, so it carries the metadata file
        // recorded at launch.
        return callback(FileSwapTask(this, metadata, removalReason))
    }
}
