/*
 * Lookup from SavingCategoryType ordinal to switch case number: the two constants named here get 1
 * and 2, other ordinals stay 0, and a constant absent at run time is skipped.
 */
package app.saving;

import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;

public abstract class SavingCategoryTypeSwitchMap {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$ui$screen$saving$SavingCategoryType;

    static {
        int[] map = new int[SavingCategoryType.values().length];
        try {
            map[SavingCategoryType.PQTV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SavingCategoryType.CARREFOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$ui$screen$saving$SavingCategoryType = map;
    }
}
