// Stand-in for the Places SDK's address component (not the real library). See Places.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    /** Google's type names: postal_code, locality, administrative_area_level_2, ... */
    public List<String> getTypes() {
        return types;
    }
}
