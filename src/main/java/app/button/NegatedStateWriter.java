/*
 * Coroutine body that writes the negation of a ButtonStyle2's isActive into an AnimationHolder.
 * invoke calls create to make a fresh copy bound to the given continuation, then runs
 * invokeSuspend on that copy with Unit. The body never suspends and always returns Unit.
 */
package app.button;

import app.ui2.ButtonStyle2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.AnimationHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class NegatedStateWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonStyle2 $buttonStyle;
    public final AnimationHolder $holder;

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation.
     */
    public NegatedStateWriter(ButtonStyle2 buttonStyle2, AnimationHolder animationHolder, Continuation continuation2) {
        super(2, continuation2);
        this.$buttonStyle = buttonStyle2;
        this.$holder = animationHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The first argument is ignored; each copy shares the same style and holder and differs
        // only in its continuation.
        return new NegatedStateWriter(this.$buttonStyle, this.$holder, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NegatedStateWriter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        // isActive is read when the body runs, not when the lambda is created, so the stored value
        // reflects the style at that moment.
        Boolean valueOf = Boolean.valueOf(!this.$buttonStyle.isActive());
        AnimationHolder animationHolder = this.$holder;
        animationHolder.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
