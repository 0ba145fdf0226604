/*
 * Serializable holder of a name, an address and a LatLng position, all mutable.
 */
package app.pathing;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class PlaceSearchItem implements Serializable {

    public String name;
    public String address;
    public LatLng latLng;

}
