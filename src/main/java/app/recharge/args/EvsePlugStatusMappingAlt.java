/*
 * Builds the same ordinal table as EvsePlugStatusMapping: AVAILABLE maps to 1 and every other
 * EvsePlugStatus maps to 0.
 */
package app.recharge.args;

import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus;

// Maps EvsePlugStatus ordinals to switch case labels
public abstract class EvsePlugStatusMappingAlt {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$api$models$stations$EvsePlugStatus;

    static {
        // One slot per enum constant. Slots that are never written stay 0.
        int[] switchMap = new int[EvsePlugStatus.values().length];
        try {
            // A missing AVAILABLE constant is caught below, leaving the table all zeros.
            switchMap[EvsePlugStatus.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$api$models$stations$EvsePlugStatus = switchMap;
    }
}
