/*
 * Rebuilds a ModuleAvailabilityRequest from a parcel by reading headed fields up to the end
 * position returned by ParcelReader.readObjectEnd. Each field id is matched to the id that
 * writeToParcel used. Fields that never appear keep their defaults: a null list, false and null
 * strings.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.network.ParcelReader;
import feature.Feature;

public final class ModuleAvailabilityRequestCreator implements Parcelable.Creator {
    @Override
    public final ModuleAvailabilityRequest createFromParcel(Parcel dest) {
        int length = ParcelReader.readObjectEnd(dest);
        ArrayList features = null;
        boolean allowMissing = false;
        String rationale = null;
        String sessionId = null;

        // Each pass reads one header and its field, so a header whose low 16 bits are 3 fills
        // rationale.
        while (dest.dataPosition() < length) {
            int c = dest.readInt();
            // the low 16 bits of the header hold the field id
            int i = 65535 & c;
            switch (i) {
                case 1:
                    features = ParcelReader.createTypedList(dest, c, Feature.CREATOR);
                    break;
                case 2:
                    allowMissing = ParcelReader.readBoolean(c, dest);
                    break;
                case 3:
                    rationale = ParcelReader.createString(c, dest);
                    break;
                case 4:
                    sessionId = ParcelReader.createString(c, dest);
                    break;
                default:
                    // An id outside 1 to 4 is skipped, so the loop can go on to the next header
                    // instead of misreading its data.
                    ParcelReader.skipUnknownField(c, dest);
            }
        }

        ParcelReader.ensureAtEnd(length, dest);
        return new ModuleAvailabilityRequest(features, allowMissing, rationale, sessionId);
    }

    @Override
    public final ModuleAvailabilityRequest[] newArray(int size) {
        return new ModuleAvailabilityRequest[size];
    }
}
