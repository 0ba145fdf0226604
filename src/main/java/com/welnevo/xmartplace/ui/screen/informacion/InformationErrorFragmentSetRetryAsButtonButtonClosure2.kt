package com.welnevo.xmartplace.ui.screen.informacion

/**
 * Bound reference to setSecondaryButton; the receiver cast fails if receiver is not an
 * InformationErrorFragment.
 */
internal class InformationErrorFragmentSetRetryAsButtonButtonClosure2(private val receiver: Any?) :
    Function2<String, Function0<Unit>, Unit> {
    override fun invoke(t1: String, t2: Function0<Unit>) {
        (this.receiver as InformationErrorFragment).setSecondaryButton(t1, t2)
    }
}
