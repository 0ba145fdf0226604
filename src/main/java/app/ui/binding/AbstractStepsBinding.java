/*
 * Holds the views of the fragment_consent_steps layout in final fields over ViewBinder: a
 * ComposeView, an included part wrapped by IncludedBinding, a RecyclerView and a StepsCustomView.
 * inflate finds each view by id and binds the included root through IncludedBinding.bind. It
 * returns an anonymous subclass that never reports pending bindings.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevo.xmartplace.util.customview.StepsCustomView;

import databinding.ViewBinder;

public abstract class AbstractStepsBinding extends ViewBinder {
    /**
     * Passed to ViewBinder as its first constructor argument; its value is 0.
     */
    public static final int DEFAULT_INDEX = 0X0;

    public final ComposeView composeView;

    public final IncludedBinding includedBinding;

    public final RecyclerView recyclerView;

    public final StepsCustomView stepsView;

    public AbstractStepsBinding(View root, ComposeView composeView,
            IncludedBinding includedBinding, RecyclerView recyclerView, StepsCustomView stepsView) {
      super(DEFAULT_INDEX, root, null);
        this.composeView = composeView;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.stepsView = stepsView;
    }

    /** Inflates res/layout/fragment_consent_steps.xml (the register consent screen). */
    public static AbstractStepsBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root element's layout_ attributes. The
        // container that the caller later adds this root to supplies its LayoutParams.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_consent_steps, null, false);
        // The class is abstract, so the factory instantiates an anonymous subclass. Each
        // requireViewById throws IllegalArgumentException for an absent id before that subclass is
        // built.
        return new AbstractStepsBinding(root, root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includedBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.rvSteps), root.requireViewById(com.welnevo.xmartplace.R.id.stepsView)) {
            @Override
            public boolean hasPendingBindings() {
                // The anonymous binding holds no variables or flags, so it never has deferred work
                // to report.
                return false;
            }
        };
    }
}
