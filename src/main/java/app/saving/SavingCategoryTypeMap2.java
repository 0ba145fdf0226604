/*
 * Table indexed by SavingCategoryType ordinal that gives two constants the case numbers 1 and 2
 * and every other constant 0. A NoSuchFieldError for an absent constant is caught, which leaves
 * that slot at 0.
 */
package app.saving;

import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;

public abstract class SavingCategoryTypeMap2 {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$ui$screen$saving$SavingCategoryType;

    static {
        int[] is = new int[SavingCategoryType.values().length];
        try {
            is[SavingCategoryType.CARREFOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SavingCategoryType.PQTV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$welnevo$xmartplace$ui$screen$saving$SavingCategoryType = is;
    }
}
