/*
 * Holds a profile form in its own nullable fields, filled from the stored user and by the screen's
 * listeners, and sends it through ProfileViewModel. The view model's state and events come back to
 * onStateChanged and onEventFired. A phone change goes through sendOtp, which parks the fields as
 * a Bundle in SessionManager2.pendingState and opens the SMS screen. On the way back, init
 * restores that Bundle into the fields and calls updateProfile with the code. A successful update
 * copies the names and phone into localUser, saves it and returns the screen to read mode.
 */
package com.welnevo.xmartplace.ui.screen.perfil

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.fragment.DocumentTypeAdapter
import app.fragment.FieldWatcher
import app.fragment.PerfilBaseFragment
import app.fragment.PerfilNFragmentResultArgs
import app.fragment.ProfileClickListener
import app.fragment.ProfileUpdateHandler
import app.fragment.verifyPhoneRecaptcha
import app.forms.DocumentTypeFlagValueName
import app.network.observeEvents
import app.network.observeState
import app.phone.otp.PhoneOtpPresenter
import app.profile.ProfileState
import app.profile.ProfileView
import app.profile.ShowError
import app.ui.binding.PerfilNBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileEvent
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import kotlinx.coroutines.launch
import payment.PaymentView
import validation.Validators
import writer.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The personal data screen (profile > personal data): shows the signed-in user's data and, in edit
 * mode, lets the user change names, document, phone, birth date and address. A new phone number is
 * confirmed with an SMS code first (SmsOtpFragment), which comes back here with the code in the
 * result arguments; the form waits meanwhile in SessionManager2.pendingState.
 */
class PerfilNFragment : PerfilBaseFragment<PerfilNBinding>(), DatePickerDialog.OnDateSetListener, ProfileView, PaymentView {

    lateinit var sharedPreferencesHandler: AppPreferences

    /**
     * Read from AppPreferences when the fragment instance is built. showUser draws from this
     * instance, and onStateChanged edits it and saves it back.
     */
    val localUser: UserM = AppPreferences.getUser()
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Built with this fragment as its ProfileView. sendOtp uses it to request the SMS code only
     * when no reCAPTCHA client is set.
     */
    val watcher: PhoneOtpPresenter = PhoneOtpPresenter(this as ProfileView)

    /**
     * The form's values, null until set. updateProfile sends name and lastName as they stand,
     * while a null dni falls back to the stored document number and a null selectedDate to the
     * stored birthdate.
     */
    var name: String? = null
    var lastName: String? = null
    var dni: String? = null
    var address: String? = null
    /**
     * Sent only by an update with withOtp true; any other update sends the stored phone instead.
     */
    var phone: PhoneM? = null
    var selectedDate: Date? = null
    /**
     * Falls back to 1 when the stored user has no document type. A restored form without the key
     * keeps the current value.
     */
    var documentType: Int = localUser.getDocumentType() ?: 1

    override fun getViewBinding(): ViewBinding = PerfilNBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.bar.title.text = getString(R.string.perfil_titulo)
        binding.bar.btnActionClose.makeInvisible()
        binding.bar.btnActionBack.setOnClickListener { findNavController().navigateUp() }

        // Must be set before showUser, whose showDate formats selectedDate into both date views.
        selectedDate = parseDate(localUser.getBirthdate())
        showUser()

        // The spinner starts with a single item, the user's current document type.
        val adapter = DocumentTypeAdapter(requireContext(), arrayListOf(documentType))
        binding.spDocument.adapter = adapter
        binding.spDocument.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position with no item is ignored.
                val value = adapter.getItem(position) ?: return
                // The picked type is wrapped with the country code and the document hint, and
                // passed to ProfileUpdateHandler case 4.
                ProfileUpdateHandler(this@PerfilNFragment, 4).invoke(DocumentTypeFlagValueName(AppPreferences.countryCode, value, getString(R.string.hint_dni)))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.edtDni.addTextChangedListener(FieldWatcher(0, this, adapter))

        // Each clickable view gets its own ProfileClickListener case number, 0 to 4.
        binding.tvCambiarContrasena.setOnClickListener(ProfileClickListener(this, 0))
        binding.tvGuardar.setOnClickListener(ProfileClickListener(this, 1))
        binding.tvBirthDate.setOnClickListener(ProfileClickListener(this, 2))
        binding.btnEditar.setOnClickListener(ProfileClickListener(this, 3))
        binding.tvEliminarCuenta.setOnClickListener(ProfileClickListener(this, 4))

        // The view model starts loading until the profile comes (ProfileStateCollector 0 ends it), as the first commit's RfidRequestCardFragment loads it before collecting.
        viewModel.loadProfile()
        // Every state emission goes to onStateChanged and every event to onEventFired.
        observeState(viewModel, ::onStateChanged)
        observeEvents(viewModel, ::onEventFired)

        // Back from the SMS code screen: the form left in pendingState is sent with the code.
        val arguments = arguments
        // Runs only when both result keys are present, that is, when this screen was reopened from
        // the SMS code screen.
        if (arguments != null && arguments.containsKey("resultCode") && arguments.containsKey("otpValue")) {
            val result = PerfilNFragmentResultArgs.fromBundle(arguments)
            // Anything in pendingState that is not a Bundle reads as null, and then nothing is
            // sent.
            val pending = SessionManager2.getInstance().pendingState as? Bundle
            // Only a resultCode of -1 with a code and a parked form restores it and sends it. Any
            // other result leaves pendingState untouched.
            if (result.resultCode == -1 && result.otpValue != null && pending != null) {
                // Cleared before sending, so if init runs again with the same arguments the form
                // is not sent a second time.
                SessionManager2.getInstance().pendingState = null
                name = pending.getString("name")
                lastName = pending.getString("lastName")
                dni = pending.getString("dni")
                address = pending.getString("address")
                documentType = pending.getInt("documentType", documentType)
                // A null restored date replaces the one parsed from the stored birthdate, and
                // updateProfile then sends the stored birthdate.
                selectedDate = pending.getSerializable("selectedDate") as Date?
                phone = pending.getSerializable("phone") as PhoneM?
                updateProfile(true, result.otpValue)
            }
        }
    }

    /**
     * Fills both the read-only views and the edit fields from localUser. Names and surnames go
     * through ProfileUpdateHandler cases 0 and 1.
     */
    private fun showUser() {
        val user = localUser
        ProfileUpdateHandler(this, 0).invoke(user.getName().orEmpty())
        ProfileUpdateHandler(this, 1).invoke(user.getSurname().orEmpty())
        binding.tvEmailLecture.text = user.getEmail().orEmpty()
        binding.tvPhoneLecture.text = user.getPhone()?.fullNumber().orEmpty()
        binding.tvDniLecture.text = user.getDocumentNumber().orEmpty()
        binding.edtDni.setText(user.getDocumentNumber().orEmpty())
        binding.phoneEdit.setText(user.getPhone()?.number.orEmpty())
        // An area code such as "+34" becomes 34 for the country picker. An area code that does not
        // parse leaves the picker as it was.
        user.getPhone()?.let { p ->
            runCatching { p.areacode.removePrefix("+").toInt() }.getOrNull()?.let { binding.ccp.setCountryForPhoneCode(it) }
        }
        binding.addressEdit.setText(user.address.orEmpty())
        showDate()
    }

    private fun showDate() {
        // For example, 5 March 1990 shows as "05/03/1990". A null date blanks both views.
        val text = selectedDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) }.orEmpty()
        binding.tvBirthDate.text = text
        binding.tvBirthDateLecture.text = text
    }

    /**
     * Null, empty or unparsable text all give null. This uses the same Validators format that
     * updateProfile writes with.
     */
    private fun parseDate(value: String?): Date? =
        if (value.isNullOrEmpty()) null else runCatching { Validators.dateTimeFormat.parse(value) }.getOrNull()

    /**
     * DatePicker months start at 0, like Calendar's, so the month passes through unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Clearing first zeroes the time fields, so the date is midnight local time of the picked
        // day.
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        selectedDate = calendar.time
        showDate()
    }

    /** Sends the form; withOtp says the new phone was confirmed and otpValue is its SMS code. */
    fun updateProfile(withOtp: Boolean, otpValue: String? = null) {
        // Without a stored user id, nothing is sent.
        val id = localUser.getId() ?: return
        // An edited phone is sent only after its SMS code is confirmed; otherwise the stored phone
        // goes out.
        val sentPhone = if (withOtp) phone else localUser.getPhone()
        // Email and identifier always come from the stored user, and crmId carries otpValue only
        // when withOtp is true.
        viewModel.updateProfile(
            iduser = id,
            name = name,
            surname = lastName,
            birthdate = selectedDate?.let { Validators.dateTimeFormat.format(it) } ?: localUser.getBirthdate(),
            documentType = documentType.toString(),
            documentNumber = dni ?: localUser.getDocumentNumber().orEmpty(),
            email = localUser.getEmail(),
            phoneIddgi10 = sentPhone?.let { runCatching { it.areacode }.getOrNull() },
            phoneNumber = sentPhone?.number,
            crmId = if (withOtp) otpValue else null,
            identifier = localUser.getCrmId(),
        )
    }

    /**
     * A new phone number: the SMS code is requested (through reCAPTCHA when its client is up) and
     * the code screen opens; the form waits in pendingState until it comes back.
     */
    fun sendOtp() {
        // Without a new phone, nothing is parked and no screen opens.
        val newPhone = phone ?: return
        // The keys here must match those that init reads back on return from the SMS screen.
        SessionManager2.getInstance().pendingState = Bundle().apply {
            putString("name", name)
            putString("lastName", lastName)
            putString("dni", dni)
            putString("address", address)
            putInt("documentType", documentType)
            putSerializable("selectedDate", selectedDate)
            putSerializable("phone", newPhone)
        }
        // With a reCAPTCHA client, verification runs in lifecycleScope and stops with the
        // fragment's lifecycle. Without one, the presenter asks for the code directly, and only if
        // the user has an id.
        if (SessionManager2.getInstance().recaptchaClient != null) {
            lifecycleScope.launch { verifyPhoneRecaptcha(newPhone) }
        } else {
            localUser.getId()?.let { watcher.requestOtp(it, newPhone) }
        }
        // Navigation happens at once, without waiting for the launched verification, and passes
        // needCaptcha as false.
        findNavController().navigate(PerfilNFragmentDirections.actionPerfilNFragmentToSmsOtpFragment(newPhone, false))
    }

    /**
     * Runs on every emission, so the loader follows isLoading each time.
     */
    private fun onStateChanged(state: ProfileState) {
        if (state.isLoading) showLoading() else hideLoading()
        // A stored reply means the update went through: the stored user takes the change and the
        // screen goes back to read mode.
        if (state.updateProfileUiModel != null) {
            localUser.setName(name)
            localUser.setSurname(lastName)
            // A new phone is only set here once its SMS code was confirmed (sendOtp's way back).
            phone?.let { localUser.setPhone(it) }
            // After saving, showUser redraws both views from the updated localUser.
            AppPreferences.saveUser(localUser)
            showUser()
            // Hides the edit views and shows the read views again.
            binding.llEditar.hideView()
            binding.tvGuardar.hideView()
            binding.llMostar.showView()
            binding.btnEditar.showView()
        }
    }

    /**
     * Only ShowError is handled, and other events are ignored. A parse error keeps its code with
     * an empty message, a server error passes its code and message, and any other error falls back
     * to code "80001".
     */
    private fun onEventFired(event: ProfileEvent) {
        if (event is ShowError) {
            when (val error = event.error) {
                is ParseError -> showErrorCodes(Error(error.code, ""), {})
                is ServerError -> showErrorCodes(Error(error.code.code, error.error), {})
                is NetworkError -> showErrorCodes(Error("80001", "", ""), {})
                else -> showErrorCodes(Error("80001", "", ""), {})
            }
        }
    }
}
