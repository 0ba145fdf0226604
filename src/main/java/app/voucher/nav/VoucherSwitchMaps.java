/*
 * Builds three int tables once, at class initialization, that turn enum ordinals into dense case
 * numbers: one over VoucherUnit, one sized by ScopeType, and one over VoucherType. Each table is
 * allocated to the enum's current constant count. It is then filled entry by entry in a fixed
 * order, starting at 1.
 */
package app.voucher.nav;

import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType;
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit;

import app.zentador.ScopeType;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class VoucherSwitchMaps {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherUnit;
    public static final int[] $SwitchMap$model$Category;
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherType;

    static {
        // Entries left unset stay 0, a value no case uses, so an unlisted constant falls to the
        // default branch; for example KWH maps to case 2.
        int[] unitMap = new int[VoucherUnit.values().length];
        // Each store sits in its own try, so a constant absent from the enum at run time throws
        // NoSuchFieldError for that entry only and the remaining entries are still filled.
        try {
            unitMap[VoucherUnit.EURO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[VoucherUnit.KWH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[VoucherUnit.CENTS_KWH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[VoucherUnit.PERCENTAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherUnit = unitMap;
        // This table is sized by ScopeType's constant count but written at fixed literal indices
        // instead of through ordinal() calls, with case numbers 1 to 9 following the listing
        // order.
        int[] categoryMap = new int[ScopeType.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[5] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Category = categoryMap;
        // Case numbers follow the listing order, so BALANCE is 1 and UNKNOWN is 4.
        int[] typeMap = new int[VoucherType.values().length];
        try {
            typeMap[VoucherType.BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[VoucherType.FIXED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[VoucherType.PERCENTAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[VoucherType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherType = typeMap;
    }
}
