package com.welnevo.xmartplace.ui.screen.informacion

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to setSecondaryButton; the receiver cast fails if tv is not an
 * InformationErrorFragment.
 */
internal class InformationErrorFragmentSetRetryAsButtonButtonClosure2(tv: Any?) :
    FunctionReferenceImpl(
        2,
        tv,
        InformationErrorFragment::class.java,
        "setSecondaryButton",
        "setSecondaryButton(Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V",
        0
    ), Function2<String, Function0<Unit>, Unit> {
    override fun invoke(t1: String, t2: Function0<Unit>) {
        (this.receiver as InformationErrorFragment).setSecondaryButton(t1, t2)
    }
}
