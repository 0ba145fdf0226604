/*
 * Data-binds a card request form: five text fields are filled from five LiveData of an
 * RfidRequestCardViewModel, and four of them get text-change listeners attached once. The
 * one-argument constructor has ViewBinder.bindChildren collect the views into a 21-slot array,
 * passes them to the superclass, creates the listeners and marks the first pass pending.
 * executeBindings then reads only the LiveData whose bits are dirty and writes only those fields.
 * onFieldChanged turns a LiveData change into its bit, and dirtyBits, shared by all three, is read
 * and written under the object's lock throughout this class.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import app.util.delegate.DelegatingHandler;
import service.ServiceHolder;
import databinding.ViewBinder;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

public final class RfidRequestCardBinding2 extends RfidRequestCardBinding {

    // Maps view ids to their slot in the bound views array.
    public static final SparseIntArray sViewIds;

    public final RfidRequestCardTextListener firstFieldListener;

    /**
     * The initial -1 sets every bit until the constructor replaces it with 64.
     */
    public long dirtyBits = -1L;

    public final ServiceHolder secondFieldListener;

    public final DelegatingHandler thirdFieldListener;

    public final RfidRequestCardTextListener fourthFieldListener;

    static {
        // Slots 6 to 20 are looked up by id. Slots 0 to 5 are not in this map; the constructor
        // reads 0 as the root layout and 1 to 5 as text fields.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.error_toolbar, 6);
        sparseIntArray.put(R.id.sheetCoordinator, 7);
        sparseIntArray.put(R.id.btnEditRecipient, 8);
        sparseIntArray.put(R.id.nameTitle, 9);
        sparseIntArray.put(R.id.nameValue, 10);
        sparseIntArray.put(R.id.emailTitle, 11);
        sparseIntArray.put(R.id.emailValue, 12);
        sparseIntArray.put(R.id.phoneTitle, 13);
        sparseIntArray.put(R.id.phoneValue, 14);
        sparseIntArray.put(R.id.form_phone_field, 15);
        sparseIntArray.put(R.id.llAddressPredictions, 16);
        sparseIntArray.put(R.id.lyInfoCard, 17);
        sparseIntArray.put(R.id.imgBubbleInfo, 18);
        sparseIntArray.put(R.id.tvBubbleInfo, 19);
        sparseIntArray.put(R.id.cardContent, 20);
    }

    public RfidRequestCardBinding2(View rootView) {
        // 21 is the array size, one more than the highest index, 20, in sViewIds.
        this(rootView, ViewBinder.bindChildren(rootView, 21, sViewIds));
    }

    private RfidRequestCardBinding2(
        View rootView,
        Object[] bindingFields
    ) {
        // Slot 6 may be null, and then the toolbar binding passed up is null; slots 1 to 5 and 15
        // go up as the six GowTextFields, in the order the superclass constructor expects.
        super(rootView, (ImageButton) bindingFields[8], (ComposeView) bindingFields[20], (TextView) bindingFields[12], (GowTextField) bindingFields[1], (GowTextField) bindingFields[2], (GowTextField) bindingFields[4], (GowTextField) bindingFields[15], (GowTextField) bindingFields[3], (GowTextField) bindingFields[5], bindingFields[6] != null ? IncludedBinding.bind((View) bindingFields[6]) : null, (LinearLayout) bindingFields[16], (TextView) bindingFields[10], (TextView) bindingFields[14], (CoordinatorLayout) bindingFields[7]);
        TextView unboundText = (TextView) bindingFields[11];
        ImageView unboundIcon = (ImageView) bindingFields[18];
        TextView unboundCaption = (TextView) bindingFields[9];
        TextView unboundHint = (TextView) bindingFields[13];
        ConstraintLayout unboundLayout = (ConstraintLayout) bindingFields[17];
        TextView unboundStatus = (TextView) bindingFields[19];
        this.emailField.setTag(null);
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        this.codeField.setTag(null);
        this.notesField.setTag(null);
        ((LinearLayoutCompat) bindingFields[0]).setTag(null);
        this.setRootTag(rootView);
        // The four listeners are built once here and attached to the name, phone, code and notes
        // fields during executeBindings' first pass.
        this.firstFieldListener = new RfidRequestCardTextListener(this, 0);
        this.secondFieldListener = new ServiceHolder(this, 8);
        this.thirdFieldListener = new DelegatingHandler(this, 5);
        this.fourthFieldListener = new RfidRequestCardTextListener(this, 1);
        // 64 marks every binding as dirty for the first pass.
        synchronized (this) {
            this.dirtyBits = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and zeroes the bits under one lock, so a change flagged while this pass
        // runs stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0L;
        }

        RfidRequestCardViewModel model = this.viewModel;

        String codeValue = null;
        String notesValue;
        String nameValue;
        String phoneValue;
        String emailValue;
        // Bits 1 region, 2 street, 4 city, 8 id and 16 postal code are set by onFieldChanged; 32
        // and 64 are included in every mask below. 127 covers all seven bits, so outside it
        // nothing is read.
        if ((127L & dirtyFlags) != 0L) {
            // 97 is 64 + 32 + 1, so region is reread on the first pass, when bit 32 is set, or
            // when region itself changed.
            if ((dirtyFlags & 97L) != 0L) {
                MutableLiveData notesData = null;
                if (model != null) {
                    notesData = model.getRegion();
                }

                // Registers region under local id 0, the id onFieldChanged maps to bit 1; the call
                // is made even when the LiveData is null.
                this.updateRegistration(0, notesData);
                if (notesData != null) {
                    notesValue = (String) notesData.getValue();
                } else {
                    notesValue = null;
                }
            } else {
                notesValue = null;
            }

            if ((dirtyFlags & 98L) != 0L) {
                MutableLiveData nameData = null;
                if (model != null) {
                    nameData = model.getStreet();
                }

                this.updateRegistration(1, nameData);
                if (nameData != null) {
                    nameValue = (String) nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }

            if ((dirtyFlags & 100L) != 0L) {
                MutableLiveData phoneData = null;
                if (model != null) {
                    phoneData = model.getCity();
                }

                this.updateRegistration(2, phoneData);
                if (phoneData != null) {
                    phoneValue = (String) phoneData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }

            // 104 is 64 + 32 + 8; the id value goes to emailField.
            if ((dirtyFlags & 104L) != 0L) {
                MutableLiveData emailData = null;
                if (model != null) {
                    emailData = model.getId();
                }

                this.updateRegistration(3, emailData);
                if (emailData != null) {
                    emailValue = (String) emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }

            // codeValue starts as null above, so it stays null when this mask misses.
            if ((dirtyFlags & 112L) != 0L) {
                MutableLiveData codeData = null;
                if (model != null) {
                    codeData = model.getPostalCode();
                }

                this.updateRegistration(4, codeData);
                if (codeData != null) {
                    codeValue = (String) codeData.getValue();
                }
            }
        } else {
            // With no bit of 127 set, every value is null, and none of the writes below run, since
            // each mask lies within 127.
            codeValue = null;
            notesValue = null;
            emailValue = null;
            nameValue = null;
            phoneValue = null;
        }

        // Example: only region changed, so dirtyFlags is 1. Then 104 & 1, 98 & 1, 64 & 1, 100 & 1
        // and 112 & 1 are all 0, while 97 & 1 is 1, so only notesField is rewritten.
        if ((dirtyFlags & 104L) != 0L) {
            GowTextField.setTextValue(this.emailField, emailValue);
        }

        if ((dirtyFlags & 98L) != 0L) {
            GowTextField.setTextValue(this.nameField, nameValue);
        }

        // Listeners are attached only on the first pass; later passes triggered by LiveData bits
        // leave them in place, and emailField gets none.
        if ((dirtyFlags & 64L) != 0L) {
            GowTextField.setTextChangedListener(this.nameField, this.firstFieldListener);
            GowTextField.setTextChangedListener(this.phoneField, this.secondFieldListener);
            GowTextField.setTextChangedListener(this.codeField, this.thirdFieldListener);
            GowTextField.setTextChangedListener(this.notesField, this.fourthFieldListener);
        }

        if ((dirtyFlags & 100L) != 0L) {
            GowTextField.setTextValue(this.phoneField, phoneValue);
        }

        if ((dirtyFlags & 112L) != 0L) {
            GowTextField.setTextValue(this.codeField, codeValue);
        }

        if ((dirtyFlags & 97L) != 0L) {
            GowTextField.setTextValue(this.notesField, notesValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so true means some bit is still waiting for
        // executeBindings.
        synchronized (this) {
            return this.dirtyBits != 0L;
        }
    }

    @Override
    public final boolean onFieldChanged(
        int localFieldId,
        int fieldId,
        Object object
    ) {
        // Local id n sets bit 1 << n for n from 0 to 4. fieldId 0 is the only change that counts,
        // and returning true reports that a bit was set; any other local id returns false.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyBits |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyBits |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyBits |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyBits |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyBits |= 16L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

}
