/*
 * Wraps an already inflated sign-up view: bind looks up every field once, then setViewModel seeds
 * each of the four text fields from its LiveData and keeps that LiveData updated as the text
 * changes. After the seed the flow runs one way, from view to model. Nothing here observes the
 * LiveData, so later writes to the model do not reach the fields. Text typed before setViewModel
 * is not stored, and the seed overwrites it with the LiveData's value.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel;

import app.milestones.detail.ContentBinding;

/**
 * Data binding of fragment_new_appregister (the older sign-up form, AppRegisterNewFragment): its
 * views, and the view model whose name, surname, e-mail and password fields the four text fields
 * write as the user types (the layout's two-way bound text).
 */
public final class FragmentNewAppregisterBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final GowTextField fieldName;
    public final GowTextField fieldSurname;
    public final GowTextField fieldEmail;
    public final GowTextField fieldPassword;
    public final View btnPasswordInfo;
    public final View groupAcceptance;
    public final CheckBox cbAcceptTerms;
    public final CheckBox cbAcceptCommunications;
    public final TextView tvUseTerms;
    public final TextView tvPrivacyPolicy;
    public final ContentBinding includeLoadingLoyalty;
    public final TextView btnContinue;
    public final TextView btnCancel;
    /**
     * Null until setViewModel runs; getViewModel returns it as given.
     */
    private AppRegisterViewModel viewModel;

    /** The included toolbar: back and title. */
    public static final class Toolbar {
        public final View btnBack;
        public final TextView tvTitle;

        Toolbar(View root) {
            btnBack = root.requireViewById(R.id.btnActionBack);
            tvTitle = root.requireViewById(R.id.toolbarTitle);
        }
    }

    private FragmentNewAppregisterBinding(View root) {
        rootView = root;
        // The toolbar's back button and title are looked up inside the view with id toolbar,
        // unlike the other fields, which come from the whole root.
        toolbar = new Toolbar(root.requireViewById(R.id.toolbar));
        fieldName = root.requireViewById(R.id.fieldName);
        fieldSurname = root.requireViewById(R.id.fieldSurname);
        fieldEmail = root.requireViewById(R.id.fieldEmail);
        fieldPassword = root.requireViewById(R.id.fieldPassword);
        btnPasswordInfo = root.requireViewById(R.id.btnPasswordInfo);
        groupAcceptance = root.requireViewById(R.id.groupAcceptance);
        cbAcceptTerms = root.requireViewById(R.id.cbAcceptTerms);
        cbAcceptCommunications = root.requireViewById(R.id.cbAcceptCommunications);
        tvUseTerms = root.requireViewById(R.id.tvUseTerms);
        tvPrivacyPolicy = root.requireViewById(R.id.tvPrivacyPolicy);
        // The loading include is handed to ContentBinding.bind through the include's own root
        // view.
        includeLoadingLoyalty = ContentBinding.bind(root.requireViewById(R.id.includeLoadingLoyalty));
        btnContinue = root.requireViewById(R.id.btnContinue);
        btnCancel = root.requireViewById(R.id.btnCancel);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. view must contain every id looked up in the constructor, or a
     * requireViewById call throws IllegalArgumentException.
     */
    public static FragmentNewAppregisterBinding bind(View view) {
        return new FragmentNewAppregisterBinding(view);
    }

    public AppRegisterViewModel getViewModel() {
        return viewModel;
    }

    /** Binds each text field to its field of [viewModel]: the typed text is written there. */
    public void setViewModel(AppRegisterViewModel viewModel) {
        // viewModel must be non-null, since its field getters are called straight away.
        this.viewModel = viewModel;
        bindText(fieldName, viewModel.getNameField());
        bindText(fieldSurname, viewModel.getSurnameField());
        bindText(fieldEmail, viewModel.getEmailField());
        bindText(fieldPassword, viewModel.getPasswordField());
    }

    private static void bindText(GowTextField field, MutableLiveData<String> value) {
        // Seeds the field with the LiveData's current value, which is passed on as null if the
        // LiveData was never set.
        GowTextField.setTextValue(field, value.getValue());
        // Attached after the seed, so the seed does not write back. From then on each text change
        // stores the field's whole current text: typing 'a' after 'An' stores 'Ana'.
        GowTextField.setTextChangedListener(field, () -> value.setValue(GowTextField.getTextValue(field)));
    }
}
