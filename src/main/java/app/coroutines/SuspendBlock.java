/*
 * Runs one of six small suspend lambda bodies, picked by stateIndex, and never suspends. A caller
 * uses the three-argument invoke, which builds a new instance with the same index (or 5 for any
 * index outside 0 to 4) and passes the third argument as its completion. invoke then runs that
 * copy's invokeSuspend with Unit. invokeSuspend rethrows a failed Result and otherwise returns at
 * once: Boolean.FALSE for index 0 and Unit for every other index. Only index 0 reads the first
 * argument, which must be a Number.
 */
package app.coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SuspendBlock extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs.
    public final int stateIndex;

    public SuspendBlock(int arg, Continuation continuation, int branchIndex) {
        // Arity 3 matches Function3; every copy built in invoke passes 3, and the continuation
        // becomes the copy's completion.
        super(arg, continuation);
        this.stateIndex = branchIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case runs on a new copy, never on this instance. For example, an instance with
        // index 7 falls to default, builds an index-5 copy, and that copy's invokeSuspend returns
        // Unit.
        switch (stateIndex) {
            // The first argument is unboxed and its value dropped, so a null or non-Number first
            // argument throws before any copy is made.
            case 0: {
                ((Number) obj).intValue();
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 0);
                continuation.invokeSuspend(Unit.INSTANCE);
                // The copy's result is discarded; this branch answers Boolean.FALSE whatever
                // invokeSuspend returned.
                return Boolean.FALSE;
            }
            case 1: {
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 1);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 2);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 3);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 4);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SuspendBlock continuation = new SuspendBlock(3, (Continuation) obj3, 5);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        switch (stateIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is rethrown here; a plain value such as Unit passes
                // through, and the case returns its fixed value.
                ResultKt.throwOnFailure(arg);
                return Boolean.FALSE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
        }
    }
}
