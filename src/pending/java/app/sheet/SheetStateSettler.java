/*
 * Schedules a sheet state change for the sheet view's next animation frame, for either a bottom
 * sheet or a side sheet chosen by the constructor. postSettleState records the requested state in
 * pendingState and posts the settle runnable. It then sets settlePosted, so while that flag is
 * true, further calls only overwrite the pending state instead of posting again.
 */
package app.sheet;

import app.measurement.DispatchRunnable;
import app.views.ViewCompatHelper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class SheetStateSettler {
    public final CoordinatorLayout.Behavior<?> sheet;
    public final Runnable settleRunnable;
    public int pendingState;
    public boolean settlePosted;
    /**
     * 0 for a bottom sheet, 1 for a side sheet; set by the constructor and read by postSettleState
     * to cast the stored behavior.
     */
    public final int sheetType;

    public SheetStateSettler(SideSheetBehavior<?> sideSheetBehavior) {
        sheetType = 1;
        sheet = sideSheetBehavior;
        settleRunnable = new com.google.firebase.installations.PostedRunnable(this, 4);
    }

    public final void postSettleState(int state) {
        Runnable settleRunnable;
        switch (sheetType) {
            case 0:
                BottomSheetBehavior<?> sheet = (BottomSheetBehavior<?>) this.sheet;
                // When the behavior has no view reference, or the reference yields no view, the
                // call returns without touching pendingState or posting.
                if (sheet.U != null) {
                    View view = sheet.U.get();
                    if (view != null) {
                        // The latest state wins: with a post already pending, a second call with
                        // another state just replaces this value.
                        this.pendingState = state;
                        if (!this.settlePosted) {
                            settleRunnable = this.settleRunnable;
                            View view2 = view;
                            WeakHashMap weakHashMap = ViewCompatHelper.animators;
                            view2.postOnAnimation(settleRunnable);
                            this.settlePosted = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Every sheetType other than 0 is handled as a side sheet.
            default:
                SideSheetBehavior<?> sheet2 = (SideSheetBehavior<?>) this.sheet;
                if (sheet2.p != null) {
                    View sideView = sheet2.p.get();
                    if (sideView != null) {
                        this.pendingState = state;
                        if (!this.settlePosted) {
                            settleRunnable = this.settleRunnable;
                            WeakHashMap weakHashMap = ViewCompatHelper.animators;
                            sideView.postOnAnimation(settleRunnable);
                            this.settlePosted = true;
                        }
                    }
                }
                return;
        }
    }

    public SheetStateSettler(BottomSheetBehavior<?> bottomSheetBehavior) {
        sheetType = 0;
        sheet = bottomSheetBehavior;
        settleRunnable = new DispatchRunnable(this, 11);
    }
}
