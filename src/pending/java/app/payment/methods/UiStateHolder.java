package app.payment.methods;

import androidx.lifecycle.ViewModel;

import ke.L_2;
import ke.Z_2;

public abstract class UiStateHolder extends ViewModel {

    public final Z_2 liveState;
    public final Z_2 state;

    /**
     * The initial value becomes the state flow's first value, so observers never see an empty
     * state.
     */
    public UiStateHolder(Object initialValue) {
        this.state = L_2.b(initialValue);
        // Both fields hold the same flow object, so a write through either is seen by both.
        this.liveState = this.state;
    }
}
