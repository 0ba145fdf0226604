/*
 * Two-way binds the five GowTextFields of the card recipient form to an
 * RfidRequestCardRecipientViewModel. executeBindings copies lastName, phonePrefix, phone, email
 * and firstName from their LiveData into the fields whose bits are dirty. On the first pass it
 * also attaches five listeners; four of them, the RecipientFieldListener and RecipientFieldWatcher
 * instances, copy edited text back into the LiveData that fills that field. onFieldChanged turns a
 * LiveData change into a bit in dirtyBits, which it shares with executeBindings and
 * hasPendingBindings under this object's lock. The base class's inflate later sets bit 32, which
 * every field mask includes, so a view model assigned after construction is read on that pass.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.MutableLiveData;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import app.flow.emitter.PfmHolder;
import databinding.ViewBinder;

public final class RfidRequestCardRecipientBinding extends RfidRequestCardRecipientBindingBase {

    // Maps view ids to their slot in the bound views array.
    public static final SparseIntArray sViewIds;

    public final RecipientFieldListener firstListener;

    public final RecipientFieldWatcher secondListener;

    public final PfmHolder thirdListener;

    public final RecipientFieldListener fourthListener;

    /**
     * The initial -1 is replaced by 64 in the constructor.
     */
    public long dirtyBits = -1L;

    public final RecipientFieldWatcher fifthListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Only slots 6 to 9 are found by id; slot 0 is the root and slots 1 to 5 are the five text
        // fields read by the constructor.
        sparseIntArray.put(R.id.error_toolbar, 6);
        sparseIntArray.put(R.id.loyaltyLabelThree, 7);
        sparseIntArray.put(R.id.lyPhone, 8);
        sparseIntArray.put(R.id.cardRecipientContent, 9);
    }

    public RfidRequestCardRecipientBinding(View rootView) {
        // 10 is the slot count, for indexes 0 to 9.
        this(rootView, ViewBinder.bindChildren(rootView, 10, sViewIds));
    }

    private RfidRequestCardRecipientBinding(
        View rootView,
        Object[] bindingFields
    ) {
        // Slots are not in field order: firstField comes from slot 3, secondField from 2,
        // thirdField from 1, fourthField from 5 and fifthField from 4. A null slot 6 leaves
        // headerBinding, and include with it, null.
        super(rootView, (ComposeView) bindingFields[9], (GowTextField) bindingFields[3], (GowTextField) bindingFields[2], (GowTextField) bindingFields[1], (GowTextField) bindingFields[5], (GowTextField) bindingFields[4], bindingFields[6] != null ? IncludedBinding.bind((View) bindingFields[6]) : null);
        LinearLayout unboundLayout = (LinearLayout) bindingFields[8];
        TextView unboundText = (TextView) bindingFields[7];
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.fourthField.setTag(null);
        this.fifthField.setTag(null);
        ((LinearLayoutCompat) bindingFields[0]).setTag(null);
        this.setRootTag(rootView);
        // Each of these listeners is paired with the field whose LiveData it writes: firstField
        // with phone, secondField with lastName, fourthField with email and fifthField with
        // phonePrefix, matching the reads in executeBindings.
        this.firstListener = new RecipientFieldListener(this, 0);
        this.secondListener = new RecipientFieldWatcher(this, 0);
        this.thirdListener = new PfmHolder(this, 8);
        this.fourthListener = new RecipientFieldListener(this, 1);
        this.fifthListener = new RecipientFieldWatcher(this, 1);
        // 64 marks every binding as dirty for the first pass.
        synchronized (this) {
            this.dirtyBits = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits set by onFieldChanged during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0L;
        }

        RfidRequestCardRecipientViewModel model = this.viewModel;

        String thirdValue = null;
        String secondValue;
        String fifthValue;
        String firstValue;
        String fourthValue;
        // Bit map: 1 lastName, 2 phonePrefix, 4 phone, 8 email, 16 firstName, with 32 and 64
        // included in every mask; for example, 98 = 64 + 32 + 2.
        if ((127L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                MutableLiveData secondData = null;
                if (model != null) {
                    secondData = model.lastName;
                }

                // Local id 0 here is the one onFieldChanged turns into bit 1, which ties lastName
                // changes back to this block.
                this.updateRegistration(0, secondData);
                if (secondData != null) {
                    secondValue = (String) secondData.getValue();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }

            if ((dirtyFlags & 98L) != 0L) {
                MutableLiveData fifthData = null;
                if (model != null) {
                    fifthData = model.phonePrefix;
                }

                this.updateRegistration(1, fifthData);
                if (fifthData != null) {
                    fifthValue = (String) fifthData.getValue();
                } else {
                    fifthValue = null;
                }
            } else {
                fifthValue = null;
            }

            if ((dirtyFlags & 100L) != 0L) {
                MutableLiveData firstData = null;
                if (model != null) {
                    firstData = model.phone;
                }

                this.updateRegistration(2, firstData);
                if (firstData != null) {
                    firstValue = (String) firstData.getValue();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }

            if ((dirtyFlags & 104L) != 0L) {
                MutableLiveData fourthData = null;
                if (model != null) {
                    fourthData = model.email;
                }

                this.updateRegistration(3, fourthData);
                if (fourthData != null) {
                    fourthValue = (String) fourthData.getValue();
                } else {
                    fourthValue = null;
                }
            } else {
                fourthValue = null;
            }

            // firstName fills thirdField; thirdValue keeps its initial null when 112 misses.
            if ((dirtyFlags & 112L) != 0L) {
                MutableLiveData thirdData = null;
                if (model != null) {
                    thirdData = model.firstName;
                }

                this.updateRegistration(4, thirdData);
                if (thirdData != null) {
                    thirdValue = (String) thirdData.getValue();
                }
            }
        } else {
            // No bit of 127 set means no reads and no writes, since every mask below is part of
            // 127.
            thirdValue = null;
            secondValue = null;
            fourthValue = null;
            fifthValue = null;
            firstValue = null;
        }

        // Example: phone changes and onFieldChanged(2, 0, …) sets bit 4. Then 100 & 4 is 4 and
        // every other mask & 4 is 0, so only firstField is rewritten, which is also the field
        // whose listener writes phone.
        if ((dirtyFlags & 100L) != 0L) {
            GowTextField.setTextValue(this.firstField, firstValue);
        }

        // Attached only when bit 64 is set, so later passes do not attach them again.
        if ((dirtyFlags & 64L) != 0L) {
            GowTextField.setTextChangedListener(this.firstField, this.firstListener);
            GowTextField.setTextChangedListener(this.secondField, this.secondListener);
            GowTextField.setTextChangedListener(this.thirdField, this.thirdListener);
            GowTextField.setTextChangedListener(this.fourthField, this.fourthListener);
            GowTextField.setTextChangedListener(this.fifthField, this.fifthListener);
        }

        if ((dirtyFlags & 97L) != 0L) {
            GowTextField.setTextValue(this.secondField, secondValue);
        }

        if ((dirtyFlags & 112L) != 0L) {
            GowTextField.setTextValue(this.thirdField, thirdValue);
        }

        if ((dirtyFlags & 104L) != 0L) {
            GowTextField.setTextValue(this.fourthField, fourthValue);
        }

        if ((dirtyFlags & 98L) != 0L) {
            GowTextField.setTextValue(this.fifthField, fifthValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including the 32 from the base class's posted pass, counts as pending.
            return this.dirtyBits != 0L;
        }
    }

    @Override
    public final boolean onFieldChanged(
        int localFieldId,
        int fieldId,
        Object object
    ) {
        // Local ids 0 to 4 set bits 1, 2, 4, 8 and 16; only fieldId 0 marks a change, and any
        // other fieldId or local id returns false and sets nothing.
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
            default: {
                return false;
            }
        }
    }

}
