package com.welnevo.xmartplace.ui.screen.informacion

/**
 * Bound reference to setPrimaryButton; arity 2 matches the (String, Function0) signature string,
 * and the receiver is the fragment passed as receiver.
 */
internal class InformationErrorFragmentSetRetryAsButtonButtonClosure(private val receiver: Any?) :
    Function2<String, Function0<Unit>, Unit> {
    override fun invoke(t1: String, t2: Function0<Unit>) {
        (this.receiver as InformationErrorFragment).setPrimaryButton(t1, t2)
    }
}
