package app.station.dialog

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.dialog.dial
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import app.terms2.TermsUseCase
import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.api.models.user.CookiesConditionsData
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import writer.AppPreferences
import app.promo.flow.LoyaltyPointsFetch
import app.promo.flow.LoyaltyServiceUseCase
import app.toggle.ToggleState
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking

/**
 * Zero-argument callbacks shared by several screens; [kind] selects which one runs.
 */
class DialogActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * first and second are cast to the types the chosen kind expects; a mismatch throws
     * ClassCastException when the callback runs, not when it is built.
     */
    override fun invoke(): Any? {
        return when (kind) {
            14 -> {
                val activity = first as Activity
                // The dialog is dismissed only after dial returns; if dial throws, it stays open.
                val phoneNumber = activity.getString(2132020040)
                dial(activity, phoneNumber)
                (second as BottomSheetDialog).dismiss()
            }
            5 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    LoyaltyPointsFetch((first as LoyaltyServiceUseCase), (second as String), null)
                )
            }
            22 -> {
                val preferences = AppPreferences
                val data = CookiesConditionsData()
                val terms = (first as List<CookiesConditionsDomain>)
                    .map { domain -> domain.toTermElement((second as TermsUseCase).dependency as Context) }
                    .filterNotNull()
                data.setTerms(terms)
                // The whole list is stored as one JSON string and replaces whatever was saved
                // under this key.
                preferences.putString("seikooc", AppPreferences.gson.toJson(data))
                return ResultSuccess(Unit)
            }
            else -> {
                val state = first as MutableState<Any?>
                state.value = !(state.value as Boolean)
                (second as ToggleState).changed = true
                Unit
            }
        }
    }
}
