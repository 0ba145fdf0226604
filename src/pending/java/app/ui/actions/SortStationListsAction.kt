/*
 * Sorts the session's primary and secondary station lists in place, each with a descending
 * comparator built from its own selector value, and reports success with Unit.
 */
package app.ui.actions

import android.content.Context
import com.welnevo.xmartplace.XmartApp
import comparators.DescendingComparator
import app.trampoline.ApiResult.Success as ResultSuccess
import app.ui2.SessionManager2

object SortStationListsAction : () -> Any? {
    override fun invoke(): Any? {
        val appContext: Context = XmartApp.context
        val stationList = SessionManager2.getInstance().stationList
        // Lists of zero or one element are left untouched.
        if (stationList.size > 1) {
            stationList.sortWith(DescendingComparator(17))
        }
        val secondaryStationList = SessionManager2.getInstance().secondaryStationList
        if (secondaryStationList.size > 1) {
            secondaryStationList.sortWith(DescendingComparator(18))
        }
        return ResultSuccess(Unit)
    }
}
