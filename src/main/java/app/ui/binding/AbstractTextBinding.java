/*
 * Holds an included part and two TextViews in final fields over ViewBinder. inflate builds the
 * layout with no parent, looks the three views up by id and hands them to the concrete
 * TextDataBinding, which adds the dirty-flag state.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welnevo.xmartplace.R;

import databinding.ViewBinder;

public abstract class AbstractTextBinding extends ViewBinder {
    public static final int DEFAULT_INDEX = 0X0;

    public final IncludedBinding includedBinding;

    public final TextView titleText;

    public final TextView subtitleText;

    public AbstractTextBinding(View root, IncludedBinding includedBinding, TextView titleText,
            TextView subtitleText) {
      super(DEFAULT_INDEX, root, null);
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates res/layout/fragment_verify_mbway.xml, bound as TextDataBinding. */
    public static AbstractTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_verify_mbway, null, false);
        // findViewById returns null for an absent id instead of throwing, so a missing title or
        // phone view leaves that field null, and the fault shows only when the field is used. The
        // phone view fills the subtitleText slot.
        return new TextDataBinding(root, IncludedBinding.bind(root.findViewById(R.id.form_toolbar)),
                root.findViewById(R.id.verify_mbway_title), root.findViewById(R.id.verify_mbway_phone));
    }
}
