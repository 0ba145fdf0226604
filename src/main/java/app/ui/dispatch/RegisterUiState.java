package app.ui.dispatch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dialog.CombineLiveDataKt;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;

/**
 * Derives per-field error states and overall form validity from the register view model's live
 * data.
 */
public final class RegisterUiState {

    public final LiveData emailError;
    public final LiveData passwordError;
    public final LiveData repeatPasswordError;
    public final LiveData nameError;
    public final LiveData phoneError;
    public final LiveData birthdayError;
    public final LiveData termsError;
    public final LiveData formValid;
    // The view model's values under the names the register screen reads them by (the view model's
    // phone holds the birth date, document the phone number and referralCode the document number)
    public final LiveData firstName;
    public final LiveData lastName;
    public final LiveData email;
    public final LiveData password;
    public final LiveData birthDate;
    public final LiveData phoneNumber;
    public final LiveData documentNumber;
    public final LiveData errorState;

    public RegisterUiState(RegisterViewModel viewModel) {
        this.firstName = viewModel.name;
        this.lastName = viewModel.surname;
        this.email = viewModel.email;
        this.password = viewModel.password;
        this.birthDate = viewModel.phone;
        this.phoneNumber = viewModel.document;
        this.documentNumber = viewModel.referralCode;
        this.emailError = Transformations.map((LiveData) viewModel.name, new NameValidator(this, 1));
        this.passwordError = Transformations.map((LiveData) viewModel.surname, new NameValidator(this, 0));
        this.repeatPasswordError = Transformations.map((LiveData) viewModel.email, FieldValidator.emailValue);
        this.nameError = Transformations.map((LiveData) viewModel.password, FieldValidator.passwordStrength);
        this.phoneError = Transformations.map((LiveData) viewModel.phone, FieldValidator.emptyValue);
        this.birthdayError = Transformations.map((LiveData) viewModel.document, new RegisterStateMapper(viewModel, 2));
        this.termsError = Transformations.map((LiveData) viewModel.referralCode, new RegisterStateMapper(viewModel, 1));

        // Nine sources feed formValid, the view model's loading and error among them, so a change
        // in any re-runs FieldValidator.listAccepted.
        this.formValid = CombineLiveDataKt.combineLiveData(new LiveData[]{
                this.emailError,
                this.passwordError,
                this.repeatPasswordError,
                this.nameError,
                viewModel.loading,
                this.phoneError,
                this.birthdayError,
                this.termsError,
                viewModel.error
        }, FieldValidator.listAccepted);
        // The fields' combined check, under the name the register screen observes it by: any field's change re-runs
        // the form state (which sets only formComplete, not a source of this check)
        this.errorState = this.formValid;
    }
}
