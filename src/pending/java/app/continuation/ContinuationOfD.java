/*
 * Resumption object for the owner's processStep. invokeSuspend saves the delivered value, sets the
 * sign bit of suspendFlags and re-enters processStep with a null first argument and itself as the
 * continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
public final class ContinuationOfD extends Qd.c_2 {
    public final LoyaltyScreenQrComponentAlt owner;
    public Object result;
    public int suspendFlags;
    public LoyaltyScreenQrComponentAlt outer;
    public BaseBindingFragment stepState;

    public ContinuationOfD(LoyaltyScreenQrComponentAlt owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resuming
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.processStep(null, this);
    }
}
