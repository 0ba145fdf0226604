/*
 * Packs several deferred actions into one zero-argument function chosen by kind: calling a stored
 * callback with value, building an error message, or setting a preference and popping the back
 * stack. invoke casts target to whatever type the chosen kind needs.
 */
package app.settings.params

import app.batch.BatchFileStore
import app.filestore.FilePersistenceConfig
import app.files.BatchFileWriter
import app.receiver2.FragmentNavigation
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.informacion.InformationCarrefourFragment
import java.util.Locale
import kotlin.jvm.internal.Lambda
import writer.AppPreferences

class ActionLambda(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), () -> Any? {

    constructor(value: Int, function: Function1<Any?, Any?>) : this(value, 0, function)

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as Function1<Any?, Any?>).invoke(value)
                Unit
            }
            1 -> {
                "Unexpected status code $value on upload request: Logs Request"
            }
            // With value 300 and a limit of 256, this returns the message with 300 and 256 filled
            // in; kind 3 reads the limit from a BatchFileStore's config instead, and Locale.US
            // fixes the digit format.
            2 -> {
                "Can't write data with size %d (max item size is %d)".format(
                    Locale.US,
                    value,
                    (this.target as BatchFileWriter).filePersistenceConfig.maxItemSize
                )
            }
            3 -> {
                "Can't write data with size %d (max item size is %d)".format(
                    Locale.US,
                    value,
                    ((this.target as BatchFileStore).config as FilePersistenceConfig).maxItemSize
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here; the flag is written only when value is 2,
                // and the pop is skipped if no navigator is found.
                if (value == 2) {
                    AppPreferences.instance.put("carrefourretry", true)
                }
                val navigator = FragmentNavigation.findNavigator(target as InformationCarrefourFragment?)
                navigator?.popBackStack(
                    R.id.btnLimitedStock,
                    false
                )
                Unit
            }
        }
    }
}
