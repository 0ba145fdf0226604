/*
 * Resumption object for the owner's processStage. invokeSuspend saves the delivered value, sets
 * the sign bit of suspendFlags and calls processStage with five nulls and itself last.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.image.ImageCache;
import app.image.ImageSource;

import coil.request.Options;
import app.tags.ResourceDecoder;

public final class ContinuationOfC extends Qd.c_2 {
    public final LoyaltyScreenQrComponentAlt owner;
    public Object result;
    public int resumeLabel;
    public LoyaltyScreenQrComponentAlt outer;
    public ImageSource stateB;
    public Object valueG;
    public int suspendFlags;
    public Options stateD;
    public ResourceDecoder stateC;
    public ImageCache stateF;

    public ContinuationOfC(LoyaltyScreenQrComponentAlt owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before the call below, so the value is already in place when processStage
        // receives this object.
        this.result = obj;
        // Flag the state machine as resuming
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.processStage(null, null, null, null, null, this);
    }
}
