/*
 * Maps two independent conditions to a mode number from 0 to 3.
 */
package app.network;

import ui.BitUtils;
import ui.ConfigState;

public abstract class ModeResolver {
    public static final int resolveMode(ConfigState configState, int flags) {
        boolean hasValue;
        int value = configState.get(ConfigState.KEY_MODE);
        boolean flagSet = false;
        if (value >= 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }
        if (BitUtils.hasFlag(flags, 1)) {
            flagSet = true;
        }
        // The result acts as two bits: flag gives 2 and value gives 1. For example, a stored mode
        // of -1 with the flag set returns 2.
        if (flagSet && hasValue) {
            return 3;
        }
        if (hasValue) {
            return 1;
        }
        if (flagSet) {
            return 2;
        }
        return 0;
    }
}
