/*
 * Base data binding for a layout with one text label, stored by the constructor;
 * SingleLabelBinding supplies the binding-pass methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewBinder;

public abstract class BaseLabelViewHolder extends ViewBinder {
    public static final int defaultValue;
    public final TextView label;

    static {
        defaultValue = 0;
    }

    public BaseLabelViewHolder(final View view, final TextView label) {
        super(0, view, null);
        this.label = label;
    }
}
