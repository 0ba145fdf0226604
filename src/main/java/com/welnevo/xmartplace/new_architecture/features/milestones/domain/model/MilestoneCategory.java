/*
 * Enumerates four milestone categories.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.domain.model;

public enum MilestoneCategory {
    STAR,
    KWH,
    OPTIMA,
    NFR;

    MilestoneCategory() {
    }

}
