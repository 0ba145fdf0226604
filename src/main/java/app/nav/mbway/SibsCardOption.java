/*
 * Holds one shared option, built when the class first loads, that pairs
 * LayoutCreditCardProperty.INSTANCE with the sibs card icon and the credit-card payment title
 * resource.
 */
package app.nav.mbway;

import com.welnevo.xmartplace.R;
import options.OptionType;

public final class SibsCardOption extends OptionItem {

    public SibsCardOption(OptionType type, int iconRes, int titleRes) {
        super(type, iconRes, titleRes);
    }

    public static final SibsCardOption instance = new SibsCardOption(
            LayoutCreditCardProperty.INSTANCE,
            R.drawable.ic_sibs_card_option,
            R.string.payment_option_credit_card
    );
}
