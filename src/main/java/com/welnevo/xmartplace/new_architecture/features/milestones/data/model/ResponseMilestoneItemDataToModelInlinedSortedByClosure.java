/*
 * Comparator that orders milestone steps by their level.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ResponseMilestoneItemDataToModelInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to ResponseMilestoneStepData, so any other type throws
        // ClassCastException. compareValues places null levels first.
        return ComparisonsKt.compareValues(((ResponseMilestoneStepData)a).getLevel(), ((ResponseMilestoneStepData)b).getLevel());
    }
}
