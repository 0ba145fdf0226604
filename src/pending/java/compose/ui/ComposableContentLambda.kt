/*
 * Holds composable arguments so that a content function can be called again later with the same
 * values. invoke chooses the function by caseId: 0 calls StateButton, 1 calls
 * RechargeComposables.Content, and any other value calls TermsComposables.Content. The first
 * constructor always sets caseId 1, while the second lets the caller choose the case.
 */
package compose.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens.RechargeComposables
import app.screens.TermsComposables
import app.ui2.ButtonComposables
import c0.i_2
import d0.w_2
import kotlin.jvm.internal.Lambda
import n0.r_2

class ComposableContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val caseId: Int
    val item: Any?
    val extra: Any?
    val number: Int
    val content: Any?
    val changed: Int

    constructor(list: i_2, extra: Any?, number: Int, content: Any?, changed: Int) : super(2) {
        this.caseId = 1
        this.item = list
        this.extra = extra
        this.number = number
        this.content = content
        this.changed = changed
    }

    /**
     * The parameter order differs from the first constructor, because number comes before extra
     * here.
     */
    constructor(item: Any?, number: Int, extra: Any?, content: Any?, changed: Int, caseId: Int) : super(2) {
        this.caseId = caseId
        this.item = item
        this.number = number
        this.extra = extra
        this.content = content
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; every call uses the stored changed with bit 0 set,
        // passed through r_2.S.
        val updatedChanged = r_2.S(changed or 0x1)
        when (caseId) {
            0 -> ButtonComposables.StateButton(item as String, number, extra as Function0<Unit>, content as Modifier, composer, updatedChanged)
            1 -> RechargeComposables.Content(item as i_2, extra, number, content, composer, updatedChanged)
            else -> TermsComposables.Content(item, number, extra as w_2, content as ComposableLambda, composer, updatedChanged)
        }
    }
}
