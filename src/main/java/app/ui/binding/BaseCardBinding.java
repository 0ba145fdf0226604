package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewBinder;

/**
 * Data-binding base for card layouts; subclasses track pending updates, this class only holds the
 * found views.
 */
public abstract class BaseCardBinding extends ViewBinder {
    public static final int NONE = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final IncludeToolbarBinding innerBinding;
    public final ConstraintLayout contentLayout;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView footerView;

    public BaseCardBinding(View root, TextView titleView, TextView subtitleView, IncludeToolbarBinding innerBinding, ConstraintLayout contentLayout, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView footerView) {
        // The 0 passed up is the count of observable fields, so no field listeners are set up for
        // these cards.
        super(0, root, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.innerBinding = innerBinding;
        this.contentLayout = contentLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.footerView = footerView;
    }
}
