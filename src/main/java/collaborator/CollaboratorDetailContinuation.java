/*
 * Continuation frame for a suspending StateCollector call. It keeps the view model, the resumed
 * value and the state label between suspensions. On resumption it passes itself back to
 * StateCollector.handleResult, so the call continues from the stored label.
 */
package collaborator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel;

public final class CollaboratorDetailContinuation extends ContinuationImpl {
    public TaldeTroCollaboratorDetailViewModel viewModel;
    public Object result;
    public int label;
    public final StateCollector collector;

    public CollaboratorDetailContinuation(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Stores the value delivered on resume so that handleResult can read it from this frame.
        this.result = outcome;
        // sets the sign bit so the state machine knows it is being resumed
        this.label |= -2147483648;
        return this.collector.handleResult(null, this);
    }
}
