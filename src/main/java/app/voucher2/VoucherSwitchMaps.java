/*
 * Builds two tables that map an enum ordinal to a small case number: BALANCE maps to 1 among
 * voucher types, and KWH to 1 and CENTS_KWH to 2 among units, while every other constant keeps 0.
 * Each assignment is guarded, so a constant missing at runtime, which raises NoSuchFieldError,
 * just leaves its slot at 0.
 */
package app.voucher2;

import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType;
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit;

public abstract class VoucherSwitchMaps {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherType;
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherUnit;

    static {
        int[] typeMap = new int[VoucherType.values().length];
        try {
            typeMap[VoucherType.BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherType = typeMap;
        int[] unitMap = new int[VoucherUnit.values().length];
        try {
            unitMap[VoucherUnit.KWH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[VoucherUnit.CENTS_KWH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$api$responsemodels$voucher$VoucherUnit = unitMap;
    }
}
