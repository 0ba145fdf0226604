/*
 * Base view model holding a single MutableStateFlow of screen state S, created from the initial
 * value.
 */
package app.payment.methods;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class UiStateHolder<S> extends ViewModel {

    public final MutableStateFlow<S> liveState;
    public final MutableStateFlow<S> state;

    public UiStateHolder(S initialValue) {
        this.state = StateFlowKt.MutableStateFlow(initialValue);
        // liveState and state are the same flow, so writes through either reach the collectors of
        // getUiState.
        this.liveState = this.state;
    }

    /** The state the Compose screens collect. */
    public final MutableStateFlow<S> getUiState() {
        return state;
    }
}
