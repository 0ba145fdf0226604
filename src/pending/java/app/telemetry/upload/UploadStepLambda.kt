/*
 * Holds three captured values and a kind, and on invoke runs one of five bodies chosen by kind,
 * casting the captured values to what that body needs. Kind 0 is the batch upload step that
 * DataUploadTask hands to storage. The other kinds are composable contents, where param1 is the
 * Composer and param2 the changed flags; they render Carrefour cards, a dialog's content or a
 * secondary dialog button. Callers must pass values in the order their kind casts them.
 */
package app.telemetry.upload

import android.app.AlertDialog
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.CallbackDispatcher
import app.batch.BatchStatus
import app.batch.IntakeCodeError
import app.batch.tasks.UploadSuccess
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.SecondaryButtonStyle
import app.taldetro.TaldeTroActionLambda
import app.ui.binding.RelativeComposeBinding
import app.dialog.showView
import app.io.DataReader
import app.listeners.ExitConfirmListener
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.storage.BatchId
import app.storage.BatchReader
import app.storage.file.FileOrchestrator
import app.telemetry.log.InternalLogger
import app.telemetry.model.UploadContext
import app.ui.window.DialogConfig
import app.ui.window.DialogContent
import app.ui.window.DialogState
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import app.ui2.CarrefourCardView
import app.ui2.SubscriptionButtons
import ui.isAccessibleSafe

/**
 * Agrupa varias lambdas de dos argumentos; [kind] indica cuál se ejecuta.
 */
class UploadStepLambda(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?, param2: Any?) {
        when (kind) {
            0 -> {
                // Storage supplies the batch ID and its reader. The captured values are the
                // DataUploadTask, the upload context and the task's latch, in that order.
                val batchId = param1 as BatchId
                val reader = param2 as BatchReader
                val latch = value3 as CountDownLatch
                try {
                    val events = (reader.binding.dataReader as DataReader).readData(reader.cursor)
                    val file = reader.file
                    // File bytes are sent only when the batch has a file and isAccessibleSafe
                    // accepts it; otherwise the upload carries the events with null data.
                    val batchData = if (file != null) {
                        val binding = reader.binding
                        if (isAccessibleSafe(file, binding.internalLogger as InternalLogger)) {
                            (binding.fileOrchestrator as FileOrchestrator).readBytes(file)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    val task = value1 as DataUploadTask
                    val context = value2 as UploadContext
                    val uploadResult = task.dataUploader.uploadData(context, events, batchData)
                    // Any result that is not UploadSuccess is stored as an IntakeCodeError with
                    // the result's code. The state update gets a listener holding both the result
                    // and the task.
                    val status = if (uploadResult is UploadSuccess) {
                        BatchStatus.success
                    } else {
                        IntakeCodeError(uploadResult.code)
                    }
                    task.storage.updateBatchState(batchId, status, ExitConfirmListener(8, uploadResult, task))
                } finally {
                    // Counting down in finally releases DataUploadTask.run even if reading or
                    // uploading throws. Without it, run would wait the full waitTimeoutMs.
                    latch.countDown()
                }
            }

            1 -> {
                val composer = param1 as Composer
                // When the masked flags equal 2 and the composer is skipping, the group is skipped
                // and its earlier output is kept. Otherwise the content is emitted again.
                if (((param2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = value1 as PellaRiaMainFragment
                    // Shows the Carrefour label on the fragment's binding before the card is
                    // emitted. value2 is the card text, and value3 is the ComposeView handed to
                    // the card's listener.
                    val labelCarrefour = (fragment.binding as RelativeComposeBinding).labelCarrefour
                    labelCarrefour.showView()
                    val carrefourCard = value2 as String
                    val view = value3 as ComposeView
                    CarrefourCardView.CarrefourCardItem(carrefourCard, ExitConfirmListener(14, fragment, view), composer, 0)
                }
            }

            2 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DialogContent.render(
                        value1 as DialogState,
                        value2 as DialogConfig,
                        value3 as (Composer, Int) -> Unit,
                        composer,
                        72
                    )
                }
            }

            3 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 1, the card text is value1 here and the fragment is value2. The
                    // listener is a CallbackDispatcher over the fragment and view, and no label is
                    // shown.
                    val fragment = value2 as RefuelStationFragment
                    val view = value3 as ComposeView
                    val listener = CallbackDispatcher(7, fragment, view)
                    CarrefourCardView.CarrefourCardItem(value1 as String, listener, composer, 0)
                }
            }

            else -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // texto del botón que cierra el diálogo
                    val string = (value1 as Context).getString(2132019506)
                    val alignment = ButtonAlignment.TEXT_LEFT
                    val size = ButtonSize.SMALL
                    // Builds a small, left-aligned secondary button. Its action is a
                    // TaldeTroActionLambda holding the analytics use case and the AlertDialog from
                    // value3.
                    val style = SecondaryButtonStyle(alignment, false)
                    val useCase = value2 as FirebaseAnalyticsUseCase
                    val dialog = value3 as AlertDialog
                    SubscriptionButtons.SecondaryButton(
                        string,
                        style,
                        0,
                        TaldeTroActionLambda(7, useCase, dialog),
                        null,
                        true,
                        0.0f,
                        composer,
                        196672,
                        84
                    )
                }
            }
        }
    }

}
