/*
 * Receives ILocationCallback binder transactions and hands their contents to the callback holder.
 * Code 1 carries a LocationResult and code 2 a LocationAvailability. Each is read from the parcel,
 * wrapped in its own object and posted as an M_2 task through execute on the holder's a.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.M_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.args.FilterChargePointsUseCase;
import app.location.callbacks.LocationCallbackListener;
import app.strategy.NoOpStrategy;
import app.wallet2.WalletCallbackStub;

public final class LocationCallbackStub extends WalletCallbackStub implements LocationCallbackListener {
    public static final int DEFAULT_FLAGS = 0;

    public final com.google.android.gms.common.api.internal.l callback;

    public LocationCallbackStub(com.google.android.gms.common.api.internal.l callback) {
        super("com.google.android.gms.location.ILocationCallback", 3);
        this.callback = callback;
    }

    @Override
    public final boolean handleSimpleTransaction(int i, Parcel parcel) {
        switch (i) {
            case 1:
                com.google.android.gms.common.api.internal.l resultHolder = this.callback;
                LocationResult locationResult = (LocationResult) ParcelReader.readParcelable(parcel, LocationResult.CREATOR);
                FilterChargePointsUseCase filterChargePointsUseCase = new FilterChargePointsUseCase(locationResult, 21);

                // Calling getClass() dereferences the holder, so a null callback throws here,
                // before any task is built.
                resultHolder.getClass();
                M_2 resultCall = new M_2(resultHolder, filterChargePointsUseCase);
                // The transaction counts as handled as soon as execute returns.
                resultHolder.a.execute(resultCall);
                return true;
            case 2:
                com.google.android.gms.common.api.internal.l availabilityHolder = this.callback;
                // Availability updates take the same path as results, but are wrapped in
                // NoOpStrategy.
                LocationAvailability locationAvailability = (LocationAvailability) ParcelReader.readParcelable(parcel, LocationAvailability.CREATOR);
                NoOpStrategy noOpStrategy = new NoOpStrategy(locationAvailability);

                // This is the same null check on the holder as in case 1.
                availabilityHolder.getClass();
                M_2 availabilityCall = new M_2(availabilityHolder, noOpStrategy);
                availabilityHolder.a.execute(availabilityCall);
                return true;
            default:
                return false;
        }
    }
}
