/*
 * Routes list callbacks to a target object picked by an integer type, casting the target to the
 * class that type expects. Type 1 expects a ConsumoFragment, type 2 a ProgressCallback, and any
 * type other than 0, 1 or 2 a TaldeTroAlliancesFragment. A target of the wrong class fails with
 * ClassCastException when the matching callback fires.
 */
package app.consumo;

import selection.SelectionListener;
import progress.ProgressCallback;
import com.welnevo.xmartplace.api.models.user.PayMethod;
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment;
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment;

public final class ConsumoClickListener implements SelectionListener {

    public final int type;
    public final Object target;

    public ConsumoClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void ignoreIndexA(int index) {
    }

    private final void ignoreIndexB(int index) {
    }

    private final void ignoreIndexC(int index) {
    }

    private final void ignoreIndexD(int index) {
    }

    private final void ignoreProgressE(float progress, int position) {
    }

    private final void ignoreProgressH(float progress, int position) {
    }

    private final void ignoreProgressI(float progress, int position) {
    }

    private final void ignoreIndexJ(int index) {
    }

    @Override
    public final void onProgress(float progress, int position) {
        // Only type 2 forwards progress; every other type drops it.
        switch (this.type) {
            case 0:
            case 1:
                return;
            case 2:
                ((ProgressCallback) this.target).report(progress, position);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSelected(int index) {
        // The switch has no cases, so selection is ignored for every type.
        switch (this.type) {
        }
    }

    @Override
    public final void onItemClick(int index) {
        switch (this.type) {
            case 0:
                // Kind 0 (PromptInfoBuilder.select) waits in ConsumoClickListener.2.java.
                return;
            case 1:
                // The pay method and index are stored before loadPfm runs, so it works from the
                // newly chosen item; the element at index must be a PayMethod.
                ConsumoFragment fragment = (ConsumoFragment) this.target;
                fragment.payMethod = (PayMethod) fragment.monthItems.get(index);
                fragment.selectedIndex = index;
                fragment.loadPfm();
                return;
            case 2:
                return;
            default:
                // The default branch takes every type not listed, negative values included.
                TaldeTroAlliancesFragment fragment2 = (TaldeTroAlliancesFragment) this.target;
                fragment2.selectedIndex = index;
                fragment2.updateSelection(index);
                return;
        }
    }
}
