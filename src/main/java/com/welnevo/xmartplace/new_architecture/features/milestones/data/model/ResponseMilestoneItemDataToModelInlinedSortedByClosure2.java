/*
 * Comparator that orders milestone steps by their level, with the same logic as the first closure.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ResponseMilestoneItemDataToModelInlinedSortedByClosure2<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The casts fail for anything other than ResponseMilestoneStepData, and a null level sorts
        // before any non-null level.
        return ComparisonsKt.compareValues(((ResponseMilestoneStepData)a).getLevel(), ((ResponseMilestoneStepData)b).getLevel());
    }
}
