/*
 * Reacts to a pager page change by walking the pump section views with a running index. It clears
 * the pump selection in every section other than the fragment's current pump section, and it tints
 * the section whose index equals the selected page. Scroll callbacks are ignored.
 */
package app.refuel;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment;

import kotlin.collections.CollectionsKt;
import pager.PageChangeListener;
import pump.view.PumpSectionView;

import java.util.ArrayList;

/**
 * @Role Highlights the selected section and clears the pump selection of the other sections.
 */
public final class SectionPageChangeListener implements PageChangeListener {

    public final ArrayList sectionViews;
    public final RefuelStationFragment fragment;

    public SectionPageChangeListener(ArrayList sectionViews, RefuelStationFragment fragment) {
        this.sectionViews = sectionViews;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        int index = 0;
        for (Object item : sectionViews) {
            int positionIdx = index++;
            // The index goes negative only after int overflow. The Kotlin helper then throws, and
            // the throw null after it only satisfies the compiler.
            if (positionIdx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PumpSectionView pumpSectionView = (PumpSectionView) item;
            if (pumpSectionView.getSeccion() != fragment.pumpIndex) {
                PumpAdapter adapter = pumpSectionView.surtidorAdapter;
                if (adapter != null) {
                    // -1 marks that no pump is selected, and notifyDataSetChanged redraws the
                    // whole list so the old highlight disappears.
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            }
            if (positionIdx == position) {
                pumpSectionView.setSeccionColor(fragment.requireContext().getColor(R.color.md_theme_scrim));
            } else {
                pumpSectionView.setSeccionColor(fragment.requireContext().getColor(R.color.md_theme_onSurfaceVariant));
            }
        }
    }

    @Override
    public void onScrolled(float v, int i) {}

    @Override
    public void onScrollStateChanged(int state) {}
}
