/*
 * Holds a private constant multiplier of 1 that can be reached only inside this class.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model;

public final class ResponseMilestoneStepDataKt {
    private static final int MILESTONE_STEP_MULTIPLIER_EUROS = 1;
}
