/*
 * Empty final class with no members.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model;

public final class ResponseMilestoneItemDataKt {
}
