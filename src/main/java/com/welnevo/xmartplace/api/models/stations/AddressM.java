/*
 * Gson model of a station address whose street is split into the dir list, with city, zipcode and
 * country code alongside. Both text getters join the dir parts with spaces, but only
 * getFullAddress adds the city and passes the result through formatConnectorName.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.dialog.ViewExtensionsKt;

public final class AddressM implements Serializable {

    @SerializedName("dir")
    @NotNull
    private ArrayList<String> dir;

    @SerializedName("city")
    @NotNull
    private String city;

    @SerializedName("zipcode")
    @NotNull
    private String zipcode;

    @SerializedName("country_code")
    @NotNull
    private String countryCode;

    public final String getCity() {
        return city;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getFullAddress() {
        String direction = "";
        // Appends each part plus a space, so dir ["Main St", "5"] builds "Main St 5 " before the
        // trim removes the trailing space.
        Iterator<String> iterator = this.dir.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            direction = direction + s + " ";
        }
        direction = StringsKt.trim((CharSequence) direction).toString();

        // An empty dir still yields a leading ", " before the city, and the outer trim does not
        // remove that comma.
        String result = direction + ", " + city;

        return ViewExtensionsKt.formatConnectorName(StringsKt.trim((CharSequence) result).toString());
    }

    /** The street part alone: the dir parts joined with spaces, without the city. */
    public final String getShortText() {
        return StringsKt.trim((CharSequence) String.join(" ", this.dir)).toString();
    }
}
