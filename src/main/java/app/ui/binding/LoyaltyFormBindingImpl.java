/*
 * Concrete two-way binding for the loyalty form. The constructor maps the layout into a 26-slot
 * view array by VIEW_IDS, hands chosen slots to the superclass, creates four text listeners, sets
 * bit 0x20 and requests a rebind. invalidateAll takes and clears dirtyFlags under the lock. For
 * each set bit it registers and reads one of the view model's four live-data fields, then writes
 * the values into the text fields; on the 0x20 pass it also attaches the listeners. onFieldChange
 * turns a live-data change into a dirty bit, and hasPendingBindings reports whether any bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.milestones.detail.ContentBinding;
import app.util.delegate.DelegatingHandler;
import app.flow.emitter.PfmHolder;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel;
import databinding.ViewBinder;

public final class LoyaltyFormBindingImpl extends AbstractLoyaltyFormBinding {
    public final DelegatingHandler emailListener;
    public final PfmHolder phoneListener;
    /**
     * nameListener uses mode 0 (nameField to documentLiveData) and addressListener mode 1
     * (addressField to documentNumberLiveData).
     */
    public final LoyaltyFieldWatcher nameListener;
    public final LoyaltyFieldWatcher addressListener;
    /**
     * Maps each view id to its slot in the array from mapBindings; the constructor reads slots by
     * these numbers, for example loyaltyComposeStart in slot 24 becomes composeStart.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // Bits 0x1-0x8 follow the four live data fields; 0x20 requests the first full binding.
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.error_toolbar, 6);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyFormFooter, 7);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.lyPersonalData, 13);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.lyPhone, 15);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.gwfDocumentType, 14);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.layoutTerms, 17);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.lyLegalTerms, 20);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyTermsCheck, 21);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyLabelOne, 22);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.clButtons, 23);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyComposeStart, 24);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyComposeEnd, 25);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.scrollViewLoyalty, 8);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyLabelFour, 9);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyLabelTwo, 10);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyLabelThree, 11);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.txtSignupSubTitle2, 12);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyPrivacyCheck, 18);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyLabelFive, 19);
        LoyaltyFormBindingImpl.VIEW_IDS.put(R.id.loyaltyFormTerms, 16);
    }

    public LoyaltyFormBindingImpl(final View view) {
        // 26 is the array length; the highest slot the constructor reads is 25.
        this(view, ViewBinder.mapBindings(view, 26, LoyaltyFormBindingImpl.VIEW_IDS));
    }

    // The layout's views are mapped once and shared between the superclass and this class.
    private LoyaltyFormBindingImpl(final View view, final Object[] bindings) {
        // Slot order is fixed by VIEW_IDS: 24 and 25 are the compose views, 21 and 18 the
        // checkboxes, 16 the terms container, and 3, 5, 4, 2 and 14 the five text fields.
        super(view, (ComposeView) bindings[24],
                (ComposeView) bindings[25],
                (CheckBox) bindings[21],
                (CheckBox) bindings[18],
                (ConstraintLayout) bindings[16],
                (GowTextField) bindings[3],
                (GowTextField) bindings[5],
                (GowTextField) bindings[4],
                (GowTextField) bindings[2],
                (GowTextField) bindings[14],
                (bindings[6] != null) ? ImageTextBinding2.bind((View) bindings[6]) : null,
                (bindings[7] != null) ? ContentBinding.bind((View) bindings[7]) : null,
                (TextView) bindings[22],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[19]);
        // The listeners are created after super returns because they take this.
        this.nameListener = new LoyaltyFieldWatcher(this, 0);
        this.emailListener = new DelegatingHandler(this, 4);
        this.phoneListener = new PfmHolder(this, 7);
        this.addressListener = new LoyaltyFieldWatcher(this, 1);
        this.dirtyFlags = -1L;
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        this.phoneField.setTag(null);
        this.addressField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // 32 is 0x20 alone, yet every mask in invalidateAll (0x3F, 0x31, 0x32, 0x34, 0x38,
            // 0x20) contains that bit. So the first pass registers and reads all four live-data
            // fields, writes all four text fields and attaches the listeners.
            this.dirtyFlags = 32L;
        }
        // Requested only after the flag is set, so the pass it triggers sees 0x20.
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        long dirtyFlags = 0L;
        String text = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        synchronized (this) {
            // Copying and clearing in one locked step means a change flagged while the pass runs
            // stays set for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoyaltyNewViewModel viewModel = this.viewModel;
        // True for any bit from 0x1 to 0x20; with no bits set, the pass writes nothing.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // Each mask is one live-data bit plus 0x30. After a documentNumber change, flags are
            // 0x2, so only the 0x32 blocks match and only addressField is rewritten.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                androidx.lifecycle.MutableLiveData documentLiveData = null;
                if (viewModel != null) {
                    documentLiveData = viewModel.documentLiveData;
                }
                // Field id 0 is the id onFieldChange routes to the document handler, which sets
                // bit 0x1; ids 1 to 3 below pair up the same way.
                this.updateLiveDataRegistration(0, documentLiveData);
                if (documentLiveData != null) {
                    text = (String) documentLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                androidx.lifecycle.MutableLiveData documentNumberLiveData = null;
                if (viewModel != null) {
                    documentNumberLiveData = viewModel.documentNumberLiveData;
                }
                this.updateLiveDataRegistration(1, documentNumberLiveData);
                if (documentNumberLiveData != null) {
                    text2 = (String) documentNumberLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                androidx.lifecycle.MutableLiveData countryCodeLiveData = null;
                if (viewModel != null) {
                    countryCodeLiveData = viewModel.countryCodeLiveData;
                }
                this.updateLiveDataRegistration(2, countryCodeLiveData);
                if (countryCodeLiveData != null) {
                    text3 = (String) countryCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                androidx.lifecycle.MutableLiveData dateOfBirthLiveData = null;
                if (viewModel != null) {
                    dateOfBirthLiveData = viewModel.dateOfBirthLiveData;
                }
                this.updateLiveDataRegistration(3, dateOfBirthLiveData);
                if (dateOfBirthLiveData != null) {
                    text4 = (String) dateOfBirthLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // text stays null when the view model or its live data is null, so the field is then
            // set with null.
            GowTextField.setTextValue(this.nameField, text);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Runs only on a pass carrying 0x20, which the constructor sets; passes triggered by
            // live-data bits do not attach the listeners again.
            GowTextField.setTextChangedListener(this.nameField, this.nameListener);
            GowTextField.setTextChangedListener(this.emailField, this.emailListener);
            GowTextField.setTextChangedListener(this.phoneField, this.phoneListener);
            GowTextField.setTextChangedListener(this.addressField, this.addressListener);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            GowTextField.setTextValue(this.emailField, text4);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            GowTextField.setTextValue(this.phoneField, text3);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            GowTextField.setTextValue(this.addressField, text2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first invalidateAll clears the flags, and again
            // after any live-data change.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final int flag, final Object ref) {
        // fieldId is the id given to updateLiveDataRegistration; any other id returns false and
        // marks nothing.
        switch (fieldId) {
            case 0: {
                return this.onChangeViewModelDocumentLiveData((androidx.lifecycle.MutableLiveData) ref, flag);
            }
            case 1: {
                return this.onChangeViewModelDocumentNumberLiveData((androidx.lifecycle.MutableLiveData) ref, flag);
            }
            case 2: {
                return this.onChangeViewModelCountryCodeLiveData((androidx.lifecycle.MutableLiveData) ref, flag);
            }
            case 3: {
                return this.onChangeViewModelDateOfBirthLiveData((androidx.lifecycle.MutableLiveData) ref, flag);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelDocumentLiveData(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        // Only flag 0 counts; any other flag returns false and leaves dirtyFlags unchanged.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits from earlier changes that are still waiting for a pass.
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelDocumentNumberLiveData(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelCountryCodeLiveData(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelDateOfBirthLiveData(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }
}
