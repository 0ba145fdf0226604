/*
 * Turns an entity into an outcome.ActionEvent and emits it to the target. When
 * dispatcher.matches(entity) holds, the event is a ClubGroupScreenQrComponent carrying
 * dispatcher.value(); otherwise it is the shared PaymentView.INSTANCE. The target must be a
 * TermsFragmentComponent, or the cast throws ClassCastException.
 */
package app.state2;

import flow.StringsKt;
import flow.TermsFragmentComponent;

public final class StateEmitter {

    public final AlignmentImpl dispatcher;
    public final StringsKt target;

    public StateEmitter(AlignmentImpl dispatcher, StringsKt target) {
        this.dispatcher = dispatcher;
        this.target = target;
    }

    public final void publish(Object entity) {
        AlignmentImpl alignment = this.dispatcher;
        outcome.ActionEvent event = alignment.matches(entity)
                ? new outcome.ClubGroupScreenQrComponent(alignment.value())
                : outcome.PaymentView.INSTANCE;
        TermsFragmentComponent emitter = (TermsFragmentComponent) this.target;
        emitter.emit(event);
    }
}
