/*
 * Table indexed by SavingMovementStatus ordinal: PENDING maps to 1, ACCEPTED to 2, and every other
 * status to 0. Each assignment catches NoSuchFieldError, so a status absent at run time just
 * leaves its slot at 0.
 */
package app.saving;

import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus;

public abstract class SavingMovementStatusMap {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$models$movement_transaction$SavingMovementStatus;

    static {
        int[] is = new int[SavingMovementStatus.values().length];
        try {
            is[SavingMovementStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SavingMovementStatus.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$welnevo$xmartplace$api$models$movement_transaction$SavingMovementStatus = is;
    }
}
