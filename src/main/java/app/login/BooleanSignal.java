/*
 * Passes Boolean.FALSE or Boolean.TRUE to a one-argument callback on request. The no-argument
 * constructor uses StationLoadLambda.LOAD_ROUTE as that callback.
 */
package app.login;

import kotlin.jvm.functions.Function1;

public final class BooleanSignal {
    /**
     * 1 means the callback came from the caller and 0 means the default; both switch branches
     * dispatch the same way.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * The function is stored as given, so a null one throws NullPointerException only when a
     * dispatch method runs.
     */
    public BooleanSignal(Function1 function1) {
        this.kind = 1;
        this.callback = function1;
    }

    public BooleanSignal() {
        this.kind = 0;
        StationLoadLambda stationLoadLambda = StationLoadLambda.LOAD_ROUTE;
        this.callback = stationLoadLambda;
    }

    public final void dispatchFalse() {
        switch (this.kind) {
            case 0 -> {
                Boolean valOf = Boolean.FALSE;
                this.callback.invoke(valOf);
            }
            default -> {
                Boolean valOf = Boolean.FALSE;
                this.callback.invoke(valOf);
            }
        }
    }

    public final void dispatchTrue() {
        switch (this.kind) {
            case 0 -> {
                Boolean valOf = Boolean.TRUE;
                this.callback.invoke(valOf);
            }
            default -> {
                Boolean valOf = Boolean.TRUE;
                this.callback.invoke(valOf);
            }
        }
    }
}
