/*
 * Binds the delete-reason layout: a RelativeLayout root with an included binding, a compose view
 * and a RadioGroup of four options. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every view by id and passes them to the constructor in the order option_one
 * to option_four, then the group.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout screen with four radio buttons and their RadioGroup; the buttons are kept
 * as separate fields as well as being children of rgEliminar.
 */
public final class RadioGroupBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * The binding of the included view, built by IncludedBinding.bind when bind runs.
     */
    public final IncludedBinding innerBinding;
    public final androidx.compose.ui.platform.ComposeView composeView;
    /**
     * Filled from option_one, option_two, option_three and option_four in that order by bind.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton optionOne;
    public final androidx.appcompat.widget.AppCompatRadioButton optionTwo;
    public final androidx.appcompat.widget.AppCompatRadioButton optionThree;
    public final androidx.appcompat.widget.AppCompatRadioButton optionFour;
    public final RadioGroup rgEliminar;

    /**
     * No check ties the four buttons to rgEliminar; callers must pass matching views.
     */
    public RadioGroupBinding(RelativeLayout root, IncludedBinding innerBinding, androidx.compose.ui.platform.ComposeView composeView, androidx.appcompat.widget.AppCompatRadioButton optionOne, androidx.appcompat.widget.AppCompatRadioButton optionTwo, androidx.appcompat.widget.AppCompatRadioButton optionThree, androidx.appcompat.widget.AppCompatRadioButton optionFour, RadioGroup rgEliminar) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.rgEliminar = rgEliminar;
    }

    /**
     * Returns the RelativeLayout root, never rgEliminar.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static RadioGroupBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static RadioGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand, so bind gets the layout's
        // root rather than the parent. attachToParent true needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_eliminar_motivo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_eliminar_motivo.xml. */
    public static RadioGroupBinding bind(View root) {
        // Every id is required: requireViewById throws on the first one missing, and the root must
        // be a RelativeLayout or the cast fails. Each lookup searches the whole tree under root,
        // so the layout alone decides whether the four buttons sit inside rg_eliminar.
        return new RadioGroupBinding((android.widget.RelativeLayout) root,
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                root.requireViewById(com.welnevo.xmartplace.R.id.option_one),
                root.requireViewById(com.welnevo.xmartplace.R.id.option_two),
                root.requireViewById(com.welnevo.xmartplace.R.id.option_three),
                root.requireViewById(com.welnevo.xmartplace.R.id.option_four),
                root.requireViewById(com.welnevo.xmartplace.R.id.rg_eliminar));
    }
}
