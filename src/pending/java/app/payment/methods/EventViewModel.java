package app.payment.methods;

import androidx.lifecycle.ViewModel;

import ke.K_2;
import ke.L_2;
import ke.Z_2;
import ke.q_2;

/**
 * Holds a state flow plus a one-slot event stream with a collector started on it.
 */
public abstract class EventViewModel extends ViewModel {
    public final K_2 events;
    public final q_2 eventFlow;
    public final Z_2 state;
    public final Z_2 stateCopy;

    public EventViewModel(Object initialValue) {
        Z_2 stateFlow = L_2.b(initialValue);
        this.state = stateFlow;
        this.stateCopy = stateFlow;
        // Replay of one and no extra buffer, so a new collector receives only the most recent
        // event.
        this.events = L_2.a(1, 0, null, 6);
        this.eventFlow = new q_2(this.events, new EventCollector(this, null), 2);
    }
}
