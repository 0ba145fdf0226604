package app.ui.binding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * A two-way bound checkbox's change listener: each check change hands the new state back through
 * the binding's reverse step.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final InverseBindingListener listener;

    public CheckChangeListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onChange();
    }
}
