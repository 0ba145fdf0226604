/*
 * Holds the loyalty sign-up form's views for a data-binding layout and exposes them twice: as
 * final fields set by the constructor and as public alias fields set by inflate. inflate inflates
 * the layout and builds the LoyaltyFormBindingImpl subclass, which maps the views and asks for its
 * first binding pass. It then points the alias fields at the same text fields and terms container,
 * and looks up the toolbar, scroll view, loading section and subtitle by id. The alias fields stay
 * null on a binding built through the subclass constructor without inflate. viewModel is read both
 * by the subclass when it binds and by LoyaltyFieldWatcher when text changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.milestones.detail.ContentBinding;
import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel;
import databinding.ViewBinder;
import android.view.LayoutInflater;
import android.widget.ScrollView;

public abstract class AbstractLoyaltyFormBinding extends ViewBinder {
    public static final int DEFAULT_FLAG;
    public final ImageTextBinding2 includedBinding;
    public final ContentBinding includedSection;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final GowTextField nameField;
    public final GowTextField emailField;
    public final GowTextField phoneField;
    public final GowTextField addressField;
    public final GowTextField postalField;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final ComposeView composeStart;
    public final ComposeView composeEnd;
    public final ConstraintLayout rootContainer;
    /**
     * Not final and null until a caller assigns it; while it is null, the subclass reads no live
     * data and the field watchers write none.
     */
    public LoyaltyNewViewModel viewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    // The form's views under the names the sign-up screen reads them by: the date of birth is the
    // field bound to documentLiveData, the phone the one bound to dateOfBirthLiveData, the prefix the
    // one bound to countryCodeLiveData and the document number the one bound to documentNumberLiveData
    // (the form's check reads them so); the toolbar, the scroll, the terms block and the loader.
    public GowTextField edtDateOfBirth;
    public GowTextField edtPhone;
    public GowTextField gtfCountryCode;
    public GowTextField gwfDocumentNumber;
    public GowTextField gwfDocumentType;
    public IncludeToolbarBinding include;
    public ScrollView scrollViewLoyalty;
    public ConstraintLayout clTerms;
    public ContentBinding includeLoadingLoyalty;
    public TextView txtSignupSubTitle2;

    /** Inflates res/layout/fragment_loyalty_new.xml into the two-way binding. */
    public static AbstractLoyaltyFormBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToParent false, so the caller gets the layout's
        // own root and must add it to a container itself.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_loyalty_new, null, false);
        // The subclass constructor maps the views and requests its first rebind before any of the
        // alias fields below are assigned.
        AbstractLoyaltyFormBinding b = new LoyaltyFormBindingImpl(root);
        // Each alias holds the same view object as its source field, so text set through either
        // name lands in the same field.
        b.edtDateOfBirth = b.nameField;
        b.edtPhone = b.emailField;
        b.gtfCountryCode = b.phoneField;
        b.gwfDocumentNumber = b.addressField;
        b.gwfDocumentType = b.postalField;
        // These views are found by id in the inflated tree rather than taken from the slot array
        // the subclass mapped.
        b.include = IncludeToolbarBinding.bind(root.findViewById(com.welnevo.xmartplace.R.id.include));
        b.scrollViewLoyalty = root.findViewById(com.welnevo.xmartplace.R.id.scrollViewLoyalty);
        // clTerms is the same ConstraintLayout as rootContainer, which the subclass takes from
        // mapped slot 16.
        b.clTerms = b.rootContainer;
        b.includeLoadingLoyalty = ContentBinding.bind(root.findViewById(com.welnevo.xmartplace.R.id.includeLoadingLoyalty));
        b.txtSignupSubTitle2 = root.findViewById(com.welnevo.xmartplace.R.id.txtSignupSubTitle2);
        return b;
    }

    public AbstractLoyaltyFormBinding(final View view, final ComposeView composeStart, final ComposeView composeEnd, final CheckBox checkBoxFirst, final CheckBox checkBoxSecond, final ConstraintLayout rootContainer, final GowTextField nameField, final GowTextField emailField, final GowTextField phoneField, final GowTextField addressField, final GowTextField postalField, final ImageTextBinding2 includedBinding, final ContentBinding includedSection, final TextView labelOne, final TextView labelTwo, final TextView labelThree, final TextView labelFour, final TextView labelFive) {
        // The first argument is 4, the same as the number of live-data field ids, 0 to 3, that the
        // subclass registers and dispatches in onFieldChange.
        super(4, view, null);
        this.composeStart = composeStart;
        this.composeEnd = composeEnd;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.rootContainer = rootContainer;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.postalField = postalField;
        this.includedBinding = includedBinding;
        this.includedSection = includedSection;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
