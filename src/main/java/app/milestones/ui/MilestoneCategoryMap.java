/*
 * Holds a table, filled when the class loads, that maps a MilestoneCategory ordinal to a switch
 * case number: STAR 1, OPTIMA 2, KWH 3, NFR 4. Each store sits in its own NoSuchFieldError catch,
 * so a constant absent at run time leaves its slot at 0 and the rest still fill.
 */
package app.milestones.ui;

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory;

public abstract class MilestoneCategoryMap {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$new_architecture$features$milestones$domain$model$MilestoneCategory;

    static {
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
        $SwitchMap$com$welnevo$xmartplace$new_architecture$features$milestones$domain$model$MilestoneCategory = categories;
    }
}
