package app.charge.assessment

import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment

/**
 * Results handed back to the rating screen; kind 0 is the comment the user typed, which the
 * finish button sends with the rating.
 */
class ValoracionCallbacks(private val fragment: ValoracionFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        fragment.comment = value as String?
    }
}
