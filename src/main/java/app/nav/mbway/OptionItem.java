/*
 * Immutable base for a selectable option: its OptionType plus the drawable and string resource ids
 * for its icon and title.
 */
package app.nav.mbway;

import options.OptionType;

public abstract class OptionItem {

    public final OptionType type;
    public final int iconRes;
    public final int titleRes;

    public OptionItem(OptionType type, int iconRes, int titleRes) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

}
