/*
 * Builds a table from MilestoneCategory ordinals to case numbers: STAR 1, KWH 2, OPTIMA 3 and NFR
 * 4, with any other constant left at 0.
 */
package app.milestone.detail;

import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory;

public abstract class MilestoneCategoryMapper {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$new_architecture$features$milestones$domain$model$MilestoneCategory;

    static {
        int[] map = new int[MilestoneCategory.values().length];
        // Each entry has its own try, so a constant missing from the runtime enum
        // (NoSuchFieldError) is skipped and the other entries are still filled.
        try {
            map[MilestoneCategory.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MilestoneCategory.KWH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MilestoneCategory.OPTIMA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MilestoneCategory.NFR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$new_architecture$features$milestones$domain$model$MilestoneCategory = map;
    }
}
