// Stand-in for the Places SDK's place (not the real library): a place from the stand-in's data file
// with the fields that were asked for; the others are null, as the SDK leaves them. See Places.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Place {
    public enum Field { ID, NAME, LOCATION, ADDRESS_COMPONENTS }

    private String id;
    private String name;
    private LatLng location;
    private AddressComponents addressComponents;

    private Place() {
    }

    /** p: {id, name, address, country, lat, lng, components: [{name, types}]}. */
    public static Place from(JsonObject p, List<Field> fields) {
        Place place = new Place();
        if (fields.contains(Field.ID)) place.id = p.get("id").getAsString();
        if (fields.contains(Field.NAME)) place.name = p.get("name").getAsString();
        if (fields.contains(Field.LOCATION)) place.location = new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
        if (fields.contains(Field.ADDRESS_COMPONENTS)) {
            List<AddressComponent> components = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("components")) {
                JsonObject c = e.getAsJsonObject();
                List<String> types = new ArrayList<>();
                for (JsonElement t : c.getAsJsonArray("types")) types.add(t.getAsString());
                components.add(new AddressComponent(c.get("name").getAsString(), types));
            }
            place.addressComponents = new AddressComponents(components);
        }
        return place;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
