/*
 * Declares one route constant whose path template holds a single keyMilestone placeholder, paired
 * with one matching named argument.
 */
package app.milestone;

import kotlin.collections.CollectionsKt;
import app.ui2.ShapeFactory;

import java.util.List;

public final class MilestoneDetailRoute extends NavRoute {

    public static final MilestoneDetailRoute MILESTONE_DETAIL = new MilestoneDetailRoute("milestone/detail?keyMilestone={keyMilestone}", CollectionsKt.listOf(ShapeFactory.buildNamed("keyMilestone", NavLambda.NAV_ARGUMENT)));

    public MilestoneDetailRoute(String str, List list) {
        super(str, list);
    }
}
