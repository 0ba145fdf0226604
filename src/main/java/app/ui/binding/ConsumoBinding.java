/*
 * Gives the consumption screen direct access to its toolbar, card pager, analysis rows, yearly bar
 * chart and movements list. inflate is the only factory: it inflates the layout with no parent and
 * casts the root to LinearLayout. The private constructor then resolves every view with
 * requireViewById, so a missing id throws at construction rather than leaving a null field.
 * Several fields are second names for the same view object, so a change made through one name
 * shows through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.welnevo.xmartplace.R;

/**
 * The consumption screen (layout fragment_consumo): the toolbar, the empty state, the cards' pager
 * (vpCards, also cardsPager) with its indicator, the month's analysis rows, the year tabs (also
 * tabPreviousYear / tabCurrentYear) over the chart, the month's movements and the actions.
 */
public final class ConsumoBinding implements ViewBinding {
    /** An included part holding a Compose view (the empty cards' state, the actions). */
    public static final class ComposePart {
        /**
         * Null when the part has no container of its own, as for includeActions.
         */
        public final LinearLayout llCardsEmpty;
        public final ComposeView composeView;

        /**
         * The constructor is package-private, so only code in this package builds parts.
         */
        ComposePart(LinearLayout llCardsEmpty, ComposeView composeView) {
            this.llCardsEmpty = llCardsEmpty;
            this.composeView = composeView;
        }
    }

    public final LinearLayout root;
    public final IncludeToolbarBinding includeToolbar;
    public final ComposePart includeEmptyCards;
    public final ComposePart includeActions;
    public final LinearLayout llContent;
    public final ViewPager vpCards;
    public final ViewPager cardsPager;
    public final LinearLayout llIndicator;
    public final LinearLayout llAnalisis;
    public final TextView tvAnalisisTitle;
    public final TextView cardTitle;
    public final LinearLayout llAnalisisRepostaje;
    public final TextView tvAnalisisRepostaje;
    public final LinearLayout llAnalisisRecarga;
    public final TextView tvAnalisisRecarga;
    public final LinearLayout llAnalisisOthers;
    public final TextView tvAnalisisOthers;
    public final LinearLayout llShowChart;
    public final LinearLayout llGrafico;
    public final TextView tvPreviousYear;
    public final TextView tvCurrentYear;
    public final TextView tabPreviousYear;
    public final TextView tabCurrentYear;
    public final BarChart viewChart;
    public final RecyclerView rvMovements;

    private ConsumoBinding(LinearLayout root) {
        this.root = root;
        includeToolbar = IncludeToolbarBinding.bind(root.requireViewById(R.id.toolbar));
        // Both views of the empty-cards part are searched from the screen root, not from the
        // included view, so each id resolves to its first match anywhere under the root.
        includeEmptyCards = new ComposePart(root.requireViewById(R.id.llCardsEmpty), root.requireViewById(R.id.emptyCardsCompose));
        // The actions part gets only its Compose host; its container field is set to null, so
        // includeActions.llCardsEmpty always reads as null.
        includeActions = new ComposePart(null, root.requireViewById(R.id.actionsCompose));
        llContent = root.requireViewById(R.id.llContent);
        vpCards = root.requireViewById(R.id.vpCards);
        // cardsPager is the same ViewPager as vpCards. Each alias is set after its source, since
        // the compiler rejects reading a blank final field before it is assigned.
        cardsPager = vpCards;
        llIndicator = root.requireViewById(R.id.llIndicator);
        llAnalisis = root.requireViewById(R.id.llAnalisis);
        tvAnalisisTitle = root.requireViewById(R.id.tvAnalisisTitle);
        cardTitle = tvAnalisisTitle;
        llAnalisisRepostaje = root.requireViewById(R.id.llAnalisisRepostaje);
        tvAnalisisRepostaje = root.requireViewById(R.id.tvAnalisisRepostaje);
        llAnalisisRecarga = root.requireViewById(R.id.llAnalisisRecarga);
        tvAnalisisRecarga = root.requireViewById(R.id.tvAnalisisRecarga);
        llAnalisisOthers = root.requireViewById(R.id.llAnalisisOthers);
        tvAnalisisOthers = root.requireViewById(R.id.tvAnalisisOthers);
        llShowChart = root.requireViewById(R.id.llShowChart);
        llGrafico = root.requireViewById(R.id.llGrafico);
        tvPreviousYear = root.requireViewById(R.id.tvPreviousYear);
        tvCurrentYear = root.requireViewById(R.id.tvCurrentYear);
        // The year tabs are the same text views as the year labels, so styling a tab changes the
        // label.
        tabPreviousYear = tvPreviousYear;
        tabCurrentYear = tvCurrentYear;
        viewChart = root.requireViewById(R.id.viewChart);
        rvMovements = root.requireViewById(R.id.rvMovements);
    }

    public static ConsumoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the view is
        // placed in a container.
        return new ConsumoBinding((LinearLayout) inflater.inflate(R.layout.fragment_consumo, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
