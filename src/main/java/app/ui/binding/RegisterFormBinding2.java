/*
 * Binds ten LiveData fields of a RegisterViewModel onto two checkboxes and eight GowTextField
 * inputs, and wires listeners from those inputs back. Dirty state lives in the pendingFlags bit
 * set: bits 0x1 to 0x200 for the ten LiveData, 0x400 for a new view model and 0x800 for listener
 * setup. onFieldChange and setViewModel set bits, and executeBindings takes and clears them under
 * the same lock, refreshing only the views whose mask overlaps. The constructor first passes the
 * collected views to the base, then marks 0x800 and schedules the first pass.
 */
package app.ui.binding;

import android.view.View;

import app.milestones.detail.ContentBinding;
import app.ui.binding.adapters.CheckChangeListener;
import databinding.ViewBinder;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

public final class RegisterFormBinding2 extends AbstractRegisterFormBinding {
    // View ids without binding expressions, mapped to their slot in the collected views array
    public static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    /**
     * Which listener serves which view is fixed only by the 0x800 block of executeBindings, not by
     * the field names; for example, phoneListener is set on emailTextField and notesListener on
     * countryTextField.
     */
    public final RegisterOptionListener firstCheckListener = new RegisterOptionListener(this, 0);
    public final RegisterSwitchListener secondCheckListener = new RegisterSwitchListener(this, 0);
    public final RegisterFieldListener nameListener = new RegisterFieldListener(this, 1);
    public final RegisterOptionListener surnameListener = new RegisterOptionListener(this, 1);
    public final RegisterSwitchListener phoneListener = new RegisterSwitchListener(this, 1);
    public final RegisterFieldListener addressListener = new RegisterFieldListener(this, 2);
    public final RegisterOptionListener cityListener = new RegisterOptionListener(this, 2);
    public final RegisterSwitchListener postalCodeListener = new RegisterSwitchListener(this, 2);
    public final RegisterFieldListener countryListener = new RegisterFieldListener(this, 3);
    public final RegisterFieldListener notesListener = new RegisterFieldListener(this, 0);
    /**
     * Field initializers run after super returns, so this -1 holds only until the constructor body
     * replaces it with 0x800.
     */
    public long pendingFlags = -1L;

    static {
        // Slots 12 to 30 are located through this map; slots 0 to 11 are not listed, yet the
        // constructor reads from both ranges.
        idToIndex.put(R.id.error_toolbar, 12);
        idToIndex.put(R.id.loyaltyFormFooter, 13);
        idToIndex.put(R.id.stepsView, 14);
        idToIndex.put(R.id.scrollViewLoyalty, 15);
        idToIndex.put(R.id.loyaltyLabelFour, 16);
        idToIndex.put(R.id.loyaltyLabelTwo, 17);
        idToIndex.put(R.id.loyaltyLabelThree, 18);
        idToIndex.put(2131362716, 19);
        idToIndex.put(R.id.lyPersonalData, 20);
        idToIndex.put(R.id.gwfDocumentType, 21);
        idToIndex.put(R.id.lyPhone, 22);
        idToIndex.put(2131362474, 23);
        idToIndex.put(R.id.subtitleText, 24);
        idToIndex.put(2131362473, 25);
        idToIndex.put(R.id.titleText, 26);
        idToIndex.put(R.id.groupAcceptance, 27);
        idToIndex.put(R.id.composeView2, 28);
        idToIndex.put(2131363965, 29);
        idToIndex.put(R.id.composeView1, 30);
    }

    public RegisterFormBinding2(View view) {
        // 31 is the array length, so slots run from 0 to 30; the private constructor reads slots
        // by fixed index, so changing idToIndex means changing those indices too.
        this(view, ViewBinder.collectViews(view, 31, idToIndex));
    }

    // The collected views go to the base by slot: the call to super comes first, so the views are cast in it.
    private RegisterFormBinding2(View view, Object[] results) {
        // The views in slots 12 and 13 are bound through their own bind methods only when present,
        // otherwise the base receives null; ImageTextBinding2.bind throws if that view lacks any
        // of its three children.
        super(view, (androidx.compose.ui.platform.ComposeView) results[30], (androidx.compose.ui.platform.ComposeView) results[28],
              (android.widget.CheckBox) results[11], (android.widget.CheckBox) results[10], (androidx.constraintlayout.widget.ConstraintLayout) results[9],
              (GowTextField) results[6], (GowTextField) results[3], (GowTextField) results[2], (GowTextField) results[1],
              (GowTextField) results[4], (GowTextField) results[8], (androidx.fragment.app.FragmentContainerView) results[19],
              (androidx.constraintlayout.widget.Group) results[27], (GowTextField) results[7], (GowTextField) results[5], (GowTextField) results[21],
              results[12] != null ? ImageTextBinding2.bind((android.view.View) results[12]) : null,
              results[13] != null ? ContentBinding.bind((android.view.View) results[13]) : null,
              (com.welnevo.xmartplace.util.customview.StepsCustomView) results[14], (android.widget.TextView) results[26], (android.widget.TextView) results[24]);

        // Clears the tag of each input that executeBindings updates, and of the view in slot 0
        // below.
        this.termsCheckBox.setTag(null);
        this.newsCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        this.nameTextField.setTag(null);
        this.surnameTextField.setTag(null);
        this.emailTextField.setTag(null);
        this.phoneTextField.setTag(null);
        this.addressTextField.setTag(null);
        this.cityTextField.setTag(null);
        this.postalTextField.setTag(null);
        this.countryTextField.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout binderConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) results[0];
        binderConstraintLayout.setTag(null);
        attachRoot(view);
        synchronized (this) {
            // The listener bit is part of every binding mask, so this dirties everything
            pendingFlags = 2048L;
        }
        scheduleRebind();
    }

    /** The screen's view model: bit 0x400 marks it changed, so the next pass reads every slot from it. */
    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x400L;
        }
        // Unlike the constructor, this ORs 0x400 into the bits already pending instead of
        // replacing them.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String nameValue = null;
        String surnameValue = null;
        String emailValue = null;
        String phoneValue = null;
        String addressValue = null;
        String cityValue = null;
        String postalValue = null;
        String countryValue = null;
        boolean hasRegisterListener = false;
        boolean hasPrivacyListener = false;

        // Snapshot and clear under the lock, so a bit that onFieldChange sets after this point
        // survives for the next pass instead of being lost.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // A null view model still runs the pass: every value stays null or false and is still
        // pushed to the views.
        RegisterViewModel vm = viewModel;

        // 0xFFF covers every bit this class uses, so this block runs whenever any bit is pending.
        if ((flags & 0xFFFL) != 0L) {
            androidx.lifecycle.MutableLiveData countryDataValue;
            androidx.lifecycle.MutableLiveData observerDataValue;
            androidx.lifecycle.MutableLiveData verificationValue;
            androidx.lifecycle.MutableLiveData selectDataValue;
            androidx.lifecycle.MutableLiveData registrationValue;
            androidx.lifecycle.MutableLiveData privacyValue;
            androidx.lifecycle.MutableLiveData addressDataValue;
            androidx.lifecycle.MutableLiveData cityDataValue;
            androidx.lifecycle.MutableLiveData citizenshipValue;

            // Each block's mask is its own LiveData bit plus 0xC00. Example: onFieldChange case 0
            // sets 0x1; 0x1 & 3073 (0xC01) is nonzero, but 0x1 & 3074 (0xC02) is zero, so only
            // vm.newsAccepted is reread and only newsCheckBox is touched. After setViewModel,
            // 0x400 matches every mask but not the 0x800 listener check.
            if ((flags & 3073L) != 0L) {
                countryDataValue = vm != null ? vm.newsAccepted : null;
                // The slot number here matches the onFieldChange case that sets this block's bit
                // (slot 0, bit 0x1); keep the two in step when adding a field.
                registerLiveData(0, countryDataValue);
                boolean privacyTerms = false;
                // A null LiveData or a null value leaves the flag false, so the box ends up
                // unchecked instead of failing on unboxing.
                if (countryDataValue != null) {
                    Boolean pItem = (Boolean) countryDataValue.getValue();
                    if (pItem != null) {
                        privacyTerms = pItem.booleanValue();
                    }
                }
                hasPrivacyListener = privacyTerms;
            }
            if ((flags & 3074L) != 0L) {
                observerDataValue = vm != null ? vm.surname : null;
                registerLiveData(1, observerDataValue);
                // Locals are named apart from their sources: vm.surname feeds nameValue, which
                // later goes to surnameTextField.
                nameValue = observerDataValue != null ? (String) observerDataValue.getValue() : null;
            }
            if ((flags & 3076L) != 0L) {
                verificationValue = vm != null ? vm.city : null;
                registerLiveData(2, verificationValue);
                surnameValue = verificationValue != null ? (String) verificationValue.getValue() : null;
            }
            if ((flags & 3080L) != 0L) {
                selectDataValue = vm != null ? vm.address : null;
                registerLiveData(3, selectDataValue);
                emailValue = selectDataValue != null ? (String) selectDataValue.getValue() : null;
            }
            if ((flags & 3088L) != 0L) {
                registrationValue = vm != null ? vm.termsAccepted : null;
                registerLiveData(4, registrationValue);
                boolean registerTerms = false;
                if (registrationValue != null) {
                    Boolean rItem = (Boolean) registrationValue.getValue();
                    if (rItem != null) {
                        registerTerms = rItem.booleanValue();
                    }
                }
                hasRegisterListener = registerTerms;
            }
            if ((flags & 3104L) != 0L) {
                privacyValue = vm != null ? vm.email : null;
                registerLiveData(5, privacyValue);
                phoneValue = privacyValue != null ? (String) privacyValue.getValue() : null;
            }
            if ((flags & 3136L) != 0L) {
                addressDataValue = vm != null ? vm.name : null;
                registerLiveData(6, addressDataValue);
                addressValue = addressDataValue != null ? (String) addressDataValue.getValue() : null;
            }
            if ((flags & 3200L) != 0L) {
                cityDataValue = vm != null ? vm.postalCode : null;
                registerLiveData(7, cityDataValue);
                cityValue = cityDataValue != null ? (String) cityDataValue.getValue() : null;
            }
            // vm.country is read into postalValue, which is pushed to countryTextField.
            if ((flags & 3328L) != 0L) {
                citizenshipValue = vm != null ? vm.country : null;
                registerLiveData(8, citizenshipValue);
                postalValue = citizenshipValue != null ? (String) citizenshipValue.getValue() : null;
            }
            if ((flags & 3584L) != 0L) {
                // The phone field's value: the number the phone listener sets (vm.phone holds the birth date)
                androidx.lifecycle.MutableLiveData residenceAddressValue = vm != null ? vm.document : null;
                registerLiveData(9, residenceAddressValue);
                countryValue = residenceAddressValue != null ? (String) residenceAddressValue.getValue() : null;
            }
        }

        // setChecked is called only when the state differs, so an unchanged value leaves the box
        // untouched.
        if ((flags & 3088L) != 0L) {
            if (termsCheckBox.isChecked() != hasRegisterListener) {
                termsCheckBox.setChecked(hasRegisterListener);
            }
        }
        // In this class only the constructor sets 0x800, so this runs on the first pass. It sits
        // between the two checkbox updates: the terms box is set before its listener is attached
        // and the news box after.
        if ((flags & 2048L) != 0L) {
            // Each check listener is wrapped in a new CheckChangeListener, cast to
            // CompoundButton's listener type.
            termsCheckBox.setOnCheckedChangeListener(firstCheckListener == null ? null : (android.widget.CompoundButton.OnCheckedChangeListener)new CheckChangeListener(firstCheckListener));
            newsCheckBox.setOnCheckedChangeListener(secondCheckListener == null ? null : (android.widget.CompoundButton.OnCheckedChangeListener)new CheckChangeListener(secondCheckListener));
            GowTextField.setTextChangedListener(nameTextField, nameListener);
            GowTextField.setTextChangedListener(surnameTextField, surnameListener);
            GowTextField.setTextChangedListener(emailTextField, phoneListener);
            GowTextField.setTextChangedListener(phoneTextField, addressListener);
            GowTextField.setTextChangedListener(addressTextField, cityListener);
            GowTextField.setTextChangedListener(cityTextField, postalCodeListener);
            GowTextField.setTextChangedListener(postalTextField, countryListener);
            GowTextField.setTextChangedListener(countryTextField, notesListener);
        }
        if ((flags & 3073L) != 0L) {
            if (newsCheckBox.isChecked() != hasPrivacyListener) {
                newsCheckBox.setChecked(hasPrivacyListener);
            }
        }
        // Text updates use the same masks as the reads above; for example, the 0x40 block reads
        // vm.name into addressValue, and this pushes it to nameTextField.
        if ((flags & 3136L) != 0L) {
            GowTextField.setTextValue(nameTextField, addressValue);
        }
        if ((flags & 3074L) != 0L) {
            GowTextField.setTextValue(surnameTextField, nameValue);
        }
        if ((flags & 3104L) != 0L) {
            GowTextField.setTextValue(emailTextField, phoneValue);
        }
        // Bit 0x200 carries vm.document, through countryValue, onto phoneTextField.
        if ((flags & 3584L) != 0L) {
            GowTextField.setTextValue(phoneTextField, countryValue);
        }
        if ((flags & 3080L) != 0L) {
            GowTextField.setTextValue(addressTextField, emailValue);
        }
        if ((flags & 3076L) != 0L) {
            GowTextField.setTextValue(cityTextField, surnameValue);
        }
        if ((flags & 3200L) != 0L) {
            GowTextField.setTextValue(postalTextField, cityValue);
        }
        if ((flags & 3328L) != 0L) {
            GowTextField.setTextValue(countryTextField, postalValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting, including the constructor's 0x800 before the first
            // pass.
            return pendingFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int code, Object obj) {
        // Case n sets bit 1 << n, the bit tested by the block that registers slot n. Example:
        // index 5 sets 0x20, which only mask 3104 (0xC20) matches, so the next pass rereads
        // vm.email and updates emailTextField. Unknown indexes return false.
        switch (index) {
            case 0:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                // Only code 0 counts as a change; any other code returns false and sets no bit.
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x1L;
                }
                return true;
            case 1:
                androidx.lifecycle.MutableLiveData liveData1 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x2L;
                }
                return true;
            case 2:
                androidx.lifecycle.MutableLiveData liveData2 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x4L;
                }
                return true;
            case 3:
                androidx.lifecycle.MutableLiveData liveData3 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x8L;
                }
                return true;
            case 4:
                androidx.lifecycle.MutableLiveData liveData4 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x10L;
                }
                return true;
            case 5:
                androidx.lifecycle.MutableLiveData liveData5 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x20L;
                }
                return true;
            case 6:
                androidx.lifecycle.MutableLiveData liveData6 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x40L;
                }
                return true;
            case 7:
                androidx.lifecycle.MutableLiveData liveData7 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x80L;
                }
                return true;
            case 8:
                androidx.lifecycle.MutableLiveData liveData8 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x100L;
                }
                return true;
            case 9:
                androidx.lifecycle.MutableLiveData liveData9 = (androidx.lifecycle.MutableLiveData) obj;
                if (code != 0) return false;
                synchronized (this) {
                    pendingFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }
}
