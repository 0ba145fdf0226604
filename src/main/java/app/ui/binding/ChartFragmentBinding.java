/*
 * Binds the saving screen's layout: a toolbar include, an empty-state group, a fragment container,
 * an info text, a list, and a pie chart inside a card. inflate finds each view with
 * requireViewById, which throws IllegalArgumentException when an id is missing, so a returned
 * binding never has a null view. The constructor fills the alias fields from the same parameters,
 * so each alias and its source are one view.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class ChartFragmentBinding implements ViewBinding {
    public final MaterialCardView chartCard;
    public final Group emptyGroup;
    public final FragmentContainerView fragmentContainer;
    public final PieChart pieChart;
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;
    public final IncludedBinding toolbarBinding;
    public final TextView titleText;
    /** The same views under the names the saving screen (SavingFragment, its info text's click) reads them by. */
    public final MaterialCardView savingChartCard;
    public final Group cardGroup;
    public final TextView infoText;
    public final TextView title;

    /**
     * The parameter order differs from the field order. One text view fills three fields:
     * titleText, infoText and title.
     */
    public ChartFragmentBinding(final LinearLayoutCompat root, final IncludedBinding toolbarBinding, final Group emptyGroup, final FragmentContainerView fragmentContainer, final TextView titleText, final RecyclerView recyclerView, final MaterialCardView chartCard, final PieChart pieChart) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.emptyGroup = emptyGroup;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.chartCard = chartCard;
        this.pieChart = pieChart;
        this.savingChartCard = chartCard;
        this.cardGroup = emptyGroup;
        this.infoText = titleText;
        this.title = titleText;
    }

    /** The saving screen's layout (fragment_saving). */
    public static ChartFragmentBinding inflate(LayoutInflater inflater) {
        // The cast assumes the layout's root is a LinearLayoutCompat; the root is inflated with no
        // parent.
        LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(R.layout.fragment_saving, null, false);
        // Arguments must follow the constructor's order: the cardGroup view becomes emptyGroup,
        // infoText becomes titleText, and savingChartCard becomes chartCard.
        return new ChartFragmentBinding(root, IncludedBinding.bind(root.requireViewById(R.id.toolbar)), root.requireViewById(R.id.cardGroup),
                root.requireViewById(R.id.fragmentContainer), root.requireViewById(R.id.infoText), root.requireViewById(R.id.recyclerView),
                root.requireViewById(R.id.savingChartCard), root.requireViewById(R.id.pieChart));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
