/*
 * An abstract result exposing getValue, with two shared TrampolineDone instances that hold Boolean
 * true and false.
 */
package app.trampoline;

import computation.Computation;

import kotlin.Unit;

public abstract class TrampolineResult implements Computation {
    public static final TrampolineDone DONE_TRUE;
    public static final TrampolineDone DONE_FALSE;

    static {
        Unit unit = Unit.INSTANCE;
        DONE_TRUE = new TrampolineDone(Boolean.TRUE);
        DONE_FALSE = new TrampolineDone(Boolean.FALSE);
    }

    public abstract Object getValue();
}
