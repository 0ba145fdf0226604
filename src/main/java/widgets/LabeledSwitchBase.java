/*
 * Abstract View base that holds a switch's state in public fields. Its plain setters neither
 * redraw the view nor call the toggle listener.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class LabeledSwitchBase extends View {
    public boolean enabled;
    public boolean on;
    public OnToggledListener toggledListener;
    public int thumbColor;
    public int thumbPosition;

    public LabeledSwitchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads only this class's field. setEnabled writes that field without calling the View
     * implementation, so View's own enabled flag stays as it was.
     */
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setOn(boolean value) {
        this.on = value;
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.toggledListener = listener;
    }
}
