// Stand-in for the Places SDK (not the real library), written from the app's calls: Google's live
// Places service can't be reached here, so the client answers from a small data file of places
// (places.json beside this class) that it searches by the typed text.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static JsonArray places;

    private Places() {
    }

    /** Keeps the app's key; an empty key is refused, as the SDK does. */
    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new DataClient();
    }

    private static synchronized JsonArray data() {
        if (places == null) {
            try (InputStreamReader in = new InputStreamReader(Places.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)) {
                places = JsonParser.parseReader(in).getAsJsonArray();
            } catch (Exception e) {
                throw new IllegalStateException("places.json is not on the class path", e);
            }
        }
        return places;
    }

    /** Lower case without accents, so "belem" finds "Belém". */
    private static String plain(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static final class DataClient implements PlacesClient {
        /** The places whose name or address holds the typed text, in the asked countries when any are asked. */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = plain(request.getQuery()).trim();
            List<AutocompletePrediction> found = new ArrayList<>();
            for (JsonElement e : data()) {
                JsonObject p = e.getAsJsonObject();
                String name = p.get("name").getAsString();
                String address = p.get("address").getAsString();
                boolean inCountry = request.getCountries().isEmpty() || request.getCountries().contains(p.get("country").getAsString());
                if (!query.isEmpty() && inCountry && (plain(name).contains(query) || plain(address).contains(query))) {
                    found.add(new AutocompletePrediction(p.get("id").getAsString(), name, address));
                }
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
        }

        /** The place with that id, with the fields asked for; an unknown id fails as NOT_FOUND. */
        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (JsonElement e : data()) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(request.getPlaceId())) {
                    return Tasks.forResult(new FetchPlaceResponse(Place.from(p, request.getPlaceFields())));
                }
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }
    }
}
