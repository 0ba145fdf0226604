package databinding;

import androidx.databinding.InverseBindingListener;

/**
 * The reverse step of a two-way bound field (the InverseBindingListener that GowTextField's text
 * adapter calls): the view's new value goes back into the view model. Implementors write it as
 * run or as onChange; refresh is the name callers fire it by. Each implementor overrides one of
 * run and onChange.
 */
public interface BindingTask extends InverseBindingListener {
    default void run() {
        onChange();
    }

    @Override
    default void onChange() {
        run();
    }

    default void refresh() {
        run();
    }
}
