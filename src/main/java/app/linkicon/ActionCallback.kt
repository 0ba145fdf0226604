/*
 * Packs two unrelated one-argument callbacks into a single Function1, selected by the integer tag
 * each constructor sets. invoke casts its argument to the type that tag expects, so each instance
 * must only receive the matching event: an Offset for the tap form, a FetchPlaceResponse for the
 * place form.
 */
package app.linkicon

import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import app.rfid.PlaceAddressFiller
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.MainScope
import kotlin.jvm.internal.Lambda

// Shared callback: kind 0 runs a tap action when enabled, kind 1 handles a fetched place for the fragment.
class ActionCallback : Lambda<Unit>, Function1<Any?, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val flag: Boolean

    /**
     * super(1) passes arity one, matching the single invoke parameter.
     */
    constructor(fragment: RfidRequestCardFragment, flag: Boolean) : super(1) {
        kind = 1
        target = fragment
        this.flag = flag
    }

    constructor(flag: Boolean, action: () -> Unit) : super(1) {
        kind = 0
        this.flag = flag
        target = action
    }

    override fun invoke(p1: Any?) {
        // Any tag other than 0 falls through to the place branch.
        when (kind) {
            0 -> {
                p1 as Offset
                if (flag) {
                    (target as () -> Unit).invoke()
                }
            }
            else -> {
                val response = p1 as FetchPlaceResponse
                // Each response starts its own coroutine on a newly created MainScope.
                MainScope().launch { PlaceAddressFiller(response, target as RfidRequestCardFragment, flag).fill() }
            }
        }
    }
}
