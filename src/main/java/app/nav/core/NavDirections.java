package app.nav.core;

import android.os.Bundle;

/**
 * One navigation step: the action to take and the arguments to pass with it.
 */
public interface NavDirections {
    /**
     * @return the ID of the action to navigate with
     */
    public abstract int getActionId();

    /**
     * @return the arguments to pass when navigating
     */
    public abstract Bundle getArguments();

}
