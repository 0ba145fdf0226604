/*
 * Callback with one boolean argument, stored by LabeledSwitchBase through setOnToggledListener.
 */
package widgets;

public interface OnToggledListener {
    public abstract void onToggled(boolean z);
}
