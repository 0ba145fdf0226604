/*
 * Wraps a TrampolineBase so that each step runs pending TrampolineCall thunks until a result that
 * is not a call appears. A TrampolineBase result is wrapped again, so later steps unwind the same
 * way. finish simply delegates to the wrapped trampoline.
 */
package app.trampoline;

public final class RecursiveTrampoline extends TrampolineBase {
    public final TrampolineResult next;

    public RecursiveTrampoline(TrampolineBase trampolineBase) {
        this.next = trampolineBase;
    }

    @Override
    public final TrampolineResult step(Object obj) {
        // next is typed TrampolineResult, but the constructor only accepts a TrampolineBase, so
        // this cast holds.
        TrampolineResult stepNotNull = ((TrampolineBase) this.next).step(obj);
        // Unwind pending calls until a non-call result is produced
        while (stepNotNull instanceof TrampolineCall) {
            stepNotNull = (TrampolineResult) ((TrampolineCall) stepNotNull).call.invoke();
        }
        // A non-trampoline result, such as a done value, is returned as it is.
        return stepNotNull instanceof TrampolineBase ? new RecursiveTrampoline((TrampolineBase) stepNotNull) : stepNotNull;
    }

    @Override
    public final TrampolineResult finish() {
        return ((TrampolineBase) this.next).finish();
    }
}
