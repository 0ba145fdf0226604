package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.util.customview.StepsCustomView;

import app.milestones.detail.ContentBinding;
import databinding.ViewBinder;

/**
 * Base for the data-bound register form. Passes 10 and null to ViewBinder; viewModel is the only
 * field that is not final and may be reassigned.
 */
public abstract class AbstractRegisterFormBinding extends ViewBinder {
    // Set through setViewModel (the screen's binding.viewModel = ...), which binds the form to it
    protected RegisterViewModel viewModel;
    public final ComposeView composeView1;
    public final ComposeView composeView2;
    public final CheckBox termsCheckBox;
    public final CheckBox newsCheckBox;
    public final ConstraintLayout contentLayout;
    public final GowTextField nameField;
    public final GowTextField surnameField;
    public final GowTextField emailField;
    public final GowTextField phoneField;
    public final GowTextField addressField;
    public final GowTextField cityField;
    public final FragmentContainerView fragmentContainer;
    public final Group fieldGroup;
    public final GowTextField postalField;
    public final GowTextField provinceField;
    public final GowTextField countryField;
    public final ImageTextBinding2 stepsStateBinding;
    public final ContentBinding includedBinding;
    public final StepsCustomView stepsView;
    public final TextView titleText;
    public final TextView subtitleText;
    // The form's fields under the names the register screen reads them by, and the acceptance group and the loader:
    // the binding (RegisterFormBinding2) holds the password in addressField, the birth date in cityField, the phone
    // prefix in postalField, the document number in provinceField and the document type in countryField (the
    // club form's binding finds its document type by the same id)
    public GowTextField passwordField;
    public GowTextField birthDateField;
    // The birth date under the name the date picker's listener (DatePickerListener) reads it by
    public GowTextField edtDateOfBirth;
    public GowTextField documentNumberField;
    public GowTextField gwfDocumentType;
    public GowTextField gtfCountryCode;
    public Group groupAcceptance;
    public ContentBinding includeLoadingLoyalty;
    // The text fields under the names the binding's bindings pass writes and watches them by, in its constructor's order
    public final GowTextField nameTextField;
    public final GowTextField surnameTextField;
    public final GowTextField emailTextField;
    public final GowTextField phoneTextField;
    public final GowTextField addressTextField;
    public final GowTextField cityTextField;
    public final GowTextField postalTextField;
    public final GowTextField countryTextField;
    
    /**
     * Many neighbouring arguments are GowTextField or ComposeView, so a swapped pair still
     * compiles and binds the wrong field; keep this order.
     */
    public AbstractRegisterFormBinding(View root, ComposeView composeView1, ComposeView composeView2, CheckBox termsCheckBox, CheckBox newsCheckBox, ConstraintLayout contentLayout, GowTextField nameField, GowTextField surnameField, GowTextField emailField, GowTextField phoneField, GowTextField addressField, GowTextField cityField, FragmentContainerView fragmentContainer, Group fieldGroup, GowTextField postalField, GowTextField provinceField, GowTextField countryField, ImageTextBinding2 stepsStateBinding, ContentBinding includedBinding, StepsCustomView stepsView, TextView titleText, TextView subtitleText) {
        // The 10 passed here differs from the DEFAULT_INDEX of 0 used by the other abstract
        // bindings.
        super(10, root, null);
        this.composeView1 = composeView1;
        this.composeView2 = composeView2;
        this.termsCheckBox = termsCheckBox;
        this.newsCheckBox = newsCheckBox;
        this.contentLayout = contentLayout;
        this.nameField = nameField;
        this.surnameField = surnameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.fragmentContainer = fragmentContainer;
        this.fieldGroup = fieldGroup;
        this.postalField = postalField;
        this.provinceField = provinceField;
        this.countryField = countryField;
        this.stepsStateBinding = stepsStateBinding;
        this.includedBinding = includedBinding;
        this.stepsView = stepsView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameTextField = nameField;
        this.surnameTextField = surnameField;
        this.emailTextField = emailField;
        this.phoneTextField = phoneField;
        this.addressTextField = addressField;
        this.cityTextField = cityField;
        this.postalTextField = postalField;
        this.countryTextField = provinceField;
        this.passwordField = addressField;
        this.birthDateField = cityField;
        this.edtDateOfBirth = cityField;
        this.gtfCountryCode = postalField;
        this.documentNumberField = provinceField;
        this.gwfDocumentType = countryField;
        this.groupAcceptance = fieldGroup;
        this.includeLoadingLoyalty = includedBinding;
    }

    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);

    /** Inflates res/layout/fragment_register.xml; its binding (RegisterFormBinding2) comes from the app's DataBinderMapperImpl. */
    public static AbstractRegisterFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welnevo.xmartplace.R.layout.fragment_register, parent, attachToParent);
    }
}
