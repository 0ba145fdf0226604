package app.nav.mbway;

import options.OptionType;

public final class SibsCardOption extends OptionItem {

    public SibsCardOption(OptionType type, int iconRes, int titleRes) {
        super(type, iconRes, titleRes);
    }

    /**
     * Shared single instance for the credit-card layout option, holding an icon and a title
     * resource.
     */
    public static final SibsCardOption instance = new SibsCardOption(
            LayoutCreditCardProperty.INSTANCE,
            2131231284,
            2132019235
    );
}
