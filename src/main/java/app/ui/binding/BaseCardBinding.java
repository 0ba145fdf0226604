/*
 * Holds the views of the fulfilled RFID request card layout as public final fields that a screen
 * fills. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * view by id and always builds the concrete CardBinding subclass. The field names don't follow the
 * layout ids; the order of bind's arguments decides which view lands in which field.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewBinder;

public abstract class BaseCardBinding extends ViewBinder {
    public static final int NONE = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final IncludedBinding innerBinding;
    public final ConstraintLayout contentLayout;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView footerView;
    // The content under the name the rfid request summary reads it by
    public final ConstraintLayout lyInfoCard;

    /**
     * Stores each view as given, with no null checks, so contentLayout and lyInfoCard end up as
     * the same object.
     */
    public BaseCardBinding(View root, TextView titleView, TextView subtitleView, IncludedBinding innerBinding, ConstraintLayout contentLayout, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView footerView) {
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
        this.lyInfoCard = contentLayout;
    }

    public static BaseCardBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root's layout_ attributes produce no layout
        // params until a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    public static BaseCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand, so bind gets the layout's
        // own root, while the parent still supplies layout params. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_fulfilled_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_fulfilled_request.xml. */
    public static BaseCardBinding bind(View root) {
        // The root must be a LinearLayout or the cast fails, and requireViewById throws on any
        // absent id. Ids go to fields in argument order: titleView to titleView, emailValue to
        // subtitleView, lyInfoCard to contentLayout, nameValue to valueOne, phoneValue to
        // valueTwo, postalCodeValue to valueThree, streetValue to valueFour and tvBubbleInfo to
        // footerView.
        return new CardBinding((android.widget.LinearLayout) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView),
                root.requireViewById(com.welnevo.xmartplace.R.id.emailValue),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.lyInfoCard),
                root.requireViewById(com.welnevo.xmartplace.R.id.nameValue),
                root.requireViewById(com.welnevo.xmartplace.R.id.phoneValue),
                root.requireViewById(com.welnevo.xmartplace.R.id.postalCodeValue),
                root.requireViewById(com.welnevo.xmartplace.R.id.streetValue),
                root.requireViewById(com.welnevo.xmartplace.R.id.tvBubbleInfo));
    }
}
