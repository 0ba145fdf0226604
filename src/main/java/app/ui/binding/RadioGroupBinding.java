package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout screen with four radio buttons and their RadioGroup; the buttons are kept
 * as separate fields as well as being children of optionGroup.
 */
public final class RadioGroupBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludeToolbarBinding innerBinding;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.appcompat.widget.AppCompatRadioButton optionOne;
    public final androidx.appcompat.widget.AppCompatRadioButton optionTwo;
    public final androidx.appcompat.widget.AppCompatRadioButton optionThree;
    public final androidx.appcompat.widget.AppCompatRadioButton optionFour;
    public final RadioGroup optionGroup;

    /**
     * No check ties the four buttons to optionGroup; callers must pass matching views.
     */
    public RadioGroupBinding(RelativeLayout root, IncludeToolbarBinding innerBinding, androidx.compose.ui.platform.ComposeView composeView, androidx.appcompat.widget.AppCompatRadioButton optionOne, androidx.appcompat.widget.AppCompatRadioButton optionTwo, androidx.appcompat.widget.AppCompatRadioButton optionThree, androidx.appcompat.widget.AppCompatRadioButton optionFour, RadioGroup optionGroup) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionGroup = optionGroup;
    }

    /**
     * Returns the RelativeLayout root, never optionGroup.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
