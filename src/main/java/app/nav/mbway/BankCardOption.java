/*
 * Holds one shared option that pairs LayoutMbwayProperty.INSTANCE with the mbway icon and title
 * resources. The constructor stays public, so other instances can still be made.
 */
package app.nav.mbway;

import com.welnevo.xmartplace.R;
import options.OptionType;

public final class BankCardOption extends OptionItem {

    public BankCardOption(OptionType type, int iconRes, int titleRes) {
        super(type, iconRes, titleRes);
    }

    public final static BankCardOption instance = new BankCardOption(
            LayoutMbwayProperty.INSTANCE,
            R.drawable.ic_mbway_option,
            R.string.payment_option_mbway);
}
