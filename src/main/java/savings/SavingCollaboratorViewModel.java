/*
 * Reads the saving partner screen's navigation argument out of a Bundle and holds it. The
 * constructor is private, so fromBundle is the only way to build one. It checks that the "item"
 * key exists and that its value is not null, and throws a separate IllegalArgumentException for
 * each case. As a result, getItem never returns null.
 */
package savings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welnevo.xmartplace.ui.screen.saving.SavingCollaboratorView;

/** The saving partner screen's arguments (SavingCollaboratorFragment): the partner item it shows. */
public final class SavingCollaboratorViewModel implements NavArgs {
    private final SavingCollaboratorView item;

    private SavingCollaboratorViewModel(SavingCollaboratorView item) {
        this.item = item;
    }

    @NonNull
    public static SavingCollaboratorViewModel fromBundle(@NonNull Bundle bundle) {
        // The class loader must be set before getParcelable, so the Bundle can rebuild the app's
        // own SavingCollaboratorView class from its parceled form.
        bundle.setClassLoader(SavingCollaboratorViewModel.class.getClassLoader());
        if (!bundle.containsKey("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        SavingCollaboratorView item = bundle.getParcelable("item");
        if (item == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        return new SavingCollaboratorViewModel(item);
    }

    public SavingCollaboratorView getItem() {
        return item;
    }
}
