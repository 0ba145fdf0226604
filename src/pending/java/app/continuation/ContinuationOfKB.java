/*
 * Same resumption pattern with a BaseBindingFragment owner. invokeSuspend saves the delivered
 * value, sets the sign bit of suspendFlags and calls the owner's processPart with null and itself.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
public final class ContinuationOfKB extends Qd.c_2 {
    public final BaseBindingFragment owner;
    public Object result;
    public int suspendFlags;
    public LoyaltyScreenQrComponentAlt outer;
    public BaseBindingFragment stepState;

    public ContinuationOfKB(BaseBindingFragment baseBindingFragment, Continuation completion) {
        super(completion);
        this.owner = baseBindingFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resuming
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.processPart(null, this);
    }
}
