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
    public RegisterViewModel viewModel;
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
    // The personal data form's fields (layout fragment_register), and the acceptance group and the
    // loader under the names the register screen reads them by
    public GowTextField passwordField;
    public GowTextField birthDateField;
    // The birth date under the name the date picker's listener (DatePickerListener) reads it by
    public GowTextField edtDateOfBirth;
    public GowTextField documentNumberField;
    public GowTextField gwfDocumentType;
    public GowTextField gtfCountryCode;
    public Group groupAcceptance;
    public ContentBinding includeLoadingLoyalty;
    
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
    }

    public static AbstractRegisterFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_register, parent, attachToParent));
    }

    /** Binds res/layout/fragment_register.xml; what a field's user types goes into the view model's value of it. */
    public static AbstractRegisterFormBinding bind(View root) {
        AbstractRegisterFormBinding b = new AbstractRegisterFormBinding(root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView1),
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView2),
                null, null, null,
                root.requireViewById(com.welnevo.xmartplace.R.id.nameField),
                root.requireViewById(com.welnevo.xmartplace.R.id.surnameField),
                root.requireViewById(com.welnevo.xmartplace.R.id.emailField),
                root.requireViewById(com.welnevo.xmartplace.R.id.phoneField),
                null, null, null,
                root.requireViewById(com.welnevo.xmartplace.R.id.groupAcceptance),
                null, null, null,
                ImageTextBinding2.bind(root.requireViewById(com.welnevo.xmartplace.R.id.stepsStateBinding)),
                ContentBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includeLoadingLoyalty)),
                root.requireViewById(com.welnevo.xmartplace.R.id.stepsView),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleText),
                root.requireViewById(com.welnevo.xmartplace.R.id.subtitleText)) {
            @Override
            public boolean hasPendingBindings() {
                return false;
            }
        };
        b.passwordField = root.requireViewById(com.welnevo.xmartplace.R.id.passwordField);
        b.birthDateField = root.requireViewById(com.welnevo.xmartplace.R.id.birthDateField);
        b.edtDateOfBirth = b.birthDateField;
        b.documentNumberField = root.requireViewById(com.welnevo.xmartplace.R.id.documentNumberField);
        b.gwfDocumentType = root.requireViewById(com.welnevo.xmartplace.R.id.gwfDocumentType);
        b.gtfCountryCode = root.requireViewById(com.welnevo.xmartplace.R.id.gtfCountryCode);
        b.groupAcceptance = b.fieldGroup;
        b.includeLoadingLoyalty = b.includedBinding;
        b.watch(b.nameField, 0);
        b.watch(b.surnameField, 1);
        b.watch(b.emailField, 2);
        b.watch(b.passwordField, 3);
        b.watch(b.birthDateField, 4);
        b.watch(b.phoneField, 5);
        b.watch(b.documentNumberField, 6);
        return b;
    }

    private void watch(GowTextField field, int kind) {
        GowTextField.setTextChangedListener(field, () -> {
            RegisterViewModel vm = viewModel;
            if (vm == null) return;
            androidx.lifecycle.MutableLiveData target = kind == 0 ? vm.name : kind == 1 ? vm.surname : kind == 2 ? vm.email
                    : kind == 3 ? vm.password : kind == 4 ? vm.phone : kind == 5 ? vm.document : vm.referralCode;
            target.setValue(GowTextField.getTextValue(field));
        });
    }
}
