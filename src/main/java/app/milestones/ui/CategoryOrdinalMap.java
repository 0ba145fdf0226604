/*
 * Builds, when the class loads, an int table indexed by MilestoneCategory ordinal that turns STAR,
 * OPTIMA, KWH and NFR into switch case numbers 1 through 4, and publishes it in the public final
 * field.
 */
package app.milestones.ui;

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory;

public abstract class CategoryOrdinalMap {
    public static final int[] $SwitchMap$app$milestones$ui$ProgressState;

    static {
        int[] progressStates = new int[ProgressState.values().length];
        try {
            progressStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            progressStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values() so every ordinal has a slot. Each store sits in its own
        // NoSuchFieldError catch, so a constant missing at run time leaves its slot at 0 while the
        // others still fill.
        int[] categories = new int[MilestoneCategory.values().length];
        try {
            categories[MilestoneCategory.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MilestoneCategory.OPTIMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MilestoneCategory.KWH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MilestoneCategory.NFR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$milestones$ui$ProgressState = categories;
    }
}
