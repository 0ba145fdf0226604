/*
 * Continuation frame for the refresh path of a StateCollector call. It holds the view model, the
 * value received on resume and the state label. When resumed it re-enters
 * StateCollector.handleResult with itself, so execution picks up at the recorded label.
 */
package collaborator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel;

public final class CollaboratorDetailRefreshContinuation extends ContinuationImpl {
    public TaldeTroCollaboratorDetailViewModel viewModel;
    public Object result;
    public int label;
    public final StateCollector collector;

    public CollaboratorDetailRefreshContinuation(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Keeps the resumed value in the frame where handleResult expects to find it.
        this.result = outcome;
        // sets the sign bit so the state machine knows it is being resumed
        this.label |= -2147483648;
        return this.collector.handleResult(null, this);
    }
}
