/*
 * Base view model that holds one screen state flow and one event stream. The state is a single
 * MutableStateFlow stored under several field names, so an update through any of them is seen
 * through all. Events are emitted into a shared flow and read through eventFlow, which clears the
 * replay cache as each event is passed on.
 */
package app.payment.methods;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class EventViewModel<S> extends ViewModel {
    public final MutableSharedFlow events;
    public final Flow eventFlow;
    public final MutableStateFlow<S> state;
    public final MutableStateFlow<S> stateCopy;
    /** The same state, under the names the screens' view models update it by. */
    public final MutableStateFlow<S> _state;
    public final MutableStateFlow<S> mutableState;
    public final MutableStateFlow<S> screenState;
    public final MutableStateFlow<S> currentState;

    public EventViewModel(S initialValue) {
        // One flow, six references: setting a new value through any field changes the state for
        // every reader.
        MutableStateFlow<S> stateFlow = StateFlowKt.MutableStateFlow(initialValue);
        this.state = stateFlow;
        this.stateCopy = stateFlow;
        this._state = stateFlow;
        this.mutableState = stateFlow;
        this.screenState = stateFlow;
        this.currentState = stateFlow;
        // Replay 1, no extra buffer, and SUSPEND: a subscriber that starts late receives the last
        // event, and emit waits while a slow subscriber has not yet taken the previous one.
        this.events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        // onEach is cold, so the cache reset happens only while some caller collects eventFlow,
        // not when events is collected directly.
        this.eventFlow = FlowKt.onEach(this.events, new EventCollector(this, null));
    }
}
