/*
 * Resumption object for LoyaltyScreenQrComponentAlt.process. It holds the owner, the delivered
 * result, a resume label and public state fields. invokeSuspend records the result, marks the
 * flags and re-enters process with nulls and itself as the continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.image.ImageCache;
import app.image.ImageSource;

import coil.request.Options;
import app.tags.ResourceDecoder;

import app.tracking.StateTracker;

public final class ContinuationOfA extends Qd.c_2 {
    public final LoyaltyScreenQrComponentAlt owner;
    public Object result;
    public int resumeLabel;
    public LoyaltyScreenQrComponentAlt outer;
    public StateTracker stateB;
    public int suspendFlags;
    public ImageSource stateC;
    public ResourceDecoder stateD;
    public Options stateE;
    public Object valueH;
    public ImageCache stateF;

    public ContinuationOfA(LoyaltyScreenQrComponentAlt owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resuming
        this.suspendFlags |= Integer.MIN_VALUE;
        return LoyaltyScreenQrComponentAlt.process(this.owner, null, null, null, null, null, null, this);
    }
}
