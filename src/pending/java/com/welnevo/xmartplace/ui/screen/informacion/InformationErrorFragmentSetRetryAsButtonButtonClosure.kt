package com.welnevo.xmartplace.ui.screen.informacion

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to setPrimaryButton; arity 2 matches the (String, Function0) signature string,
 * and the receiver is the fragment passed as tv.
 */
internal class InformationErrorFragmentSetRetryAsButtonButtonClosure(tv: Any?) :
    FunctionReferenceImpl(
        2,
        tv,
        InformationErrorFragment::class.java,
        "setPrimaryButton",
        "setPrimaryButton(Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V",
        0
    ), Function2<String, Function0<Unit>, Unit> {
    override fun invoke(t1: String, t2: Function0<Unit>) {
        (this.receiver as InformationErrorFragment).setPrimaryButton(t1, t2)
    }
}
