/*
 * Turns the comment screen's navigation bundle into an args object; fromBundle fills it and
 * getData returns the stored value.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welnevo.xmartplace.domain_data.AgregarComentarioData;

/** Arguments of the comment screen (AgregarComentarioFragment): the required "data", the place and its rating. */
public final class AgregarComentarioFragmentArgs implements NavArgs {
    private AgregarComentarioData data;

    @NonNull
    public static AgregarComentarioFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set before reading so getParcelable can rebuild the app's own Parcelable class.
        bundle.setClassLoader(AgregarComentarioFragmentArgs.class.getClassLoader());
        // Only presence is checked, so a key mapped to null passes and getData returns null.
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        AgregarComentarioFragmentArgs result = new AgregarComentarioFragmentArgs();
        result.data = bundle.getParcelable("data");
        return result;
    }

    public AgregarComentarioData getData() {
        return data;
    }
}
