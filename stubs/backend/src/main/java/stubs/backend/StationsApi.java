// Stand-in for the app's backend, used by tests and the start command: fuel stations, charge
// points, their search, favourites and the user's saved routes (station-microservice and
// chargepoint-microservice).
package stubs.backend;

import static stubs.backend.BackendStub.copy;
import static stubs.backend.BackendStub.fail;
import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.obj;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

final class StationsApi {
    private StationsApi() {}

    static void register(BackendStub s) {
        s.route("GET", "station-microservice/v2/stations/([^/]+)", r -> station(s, r.p[0], r.user));
        s.legacy("GET", "chargepoint-microservice/v2/stations/([^/]+)/chargepoints", r -> chargePointDetail(s, r.p[0], r.user));
        s.legacy("GET", "chargepoint-microservice/chargepoint/([^/]+)/user/([^/]+)",
                r -> chargePointDetail(s, r.p[0], s.user(r.p[1]).get("id").getAsString()));
        s.legacy("GET", "station-microservice/station/track/([^/]+)/user/([^/]+)", r -> track(s, r.p[0], r.p[1]));
        s.legacy("POST", "station-microservice/station/favorite", r -> favorite(s, r));
        s.route("GET", "chargepoint-microservice/v2/chargepoints", r -> {
            JsonArray found = chargePoints(s, r.user, dbl(r.q("lat")), dbl(r.q("lon")), dbl(r.q("rad")),
                    r.q("plug_type"), r.q("power_category"), false);
            JsonObject data = new JsonObject();
            data.add("charge_points", found);
            JsonObject out = ok(data);
            out.add("charge_points", found.deepCopy());
            return out;
        });
        s.legacy("GET", "chargepoint-microservice/chargepoint/pathing/([^/]+)", r -> routes(s, s.user(r.p[0]).get("id").getAsString(), false));
        s.legacy("GET", "station-microservice/station/pathing/([^/]+)", r -> routes(s, s.user(r.p[0]).get("id").getAsString(), true));
        // A route saved under its alias (the map's route dialog), and taken out of the favourites again.
        s.legacy("POST", "chargepoint-microservice/chargepoint/pathing", r -> saveRoute(s, r, false));
        s.legacy("POST", "station-microservice/station/pathing", r -> saveRoute(s, r, true));
        s.legacy("DELETE", "chargepoint-microservice/chargepoint/pathing/([^/]+)/([^/]+)", r -> removeRoute(s, r.p[0], r.p[1]));
        s.legacy("DELETE", "station-microservice/station/pathing/([^/]+)/([^/]+)", r -> removeRoute(s, r.p[0], r.p[1]));
        s.legacy("POST", "chargepoint-microservice/chargepoint/list", r -> listChargePoints(s, r, r.user, false));
        s.legacy("POST", "chargepoint-microservice/chargepoint/list/([^/]+)",
                r -> listChargePoints(s, r, s.user(r.p[0]).get("id").getAsString(), true));
        s.legacy("POST", "station-microservice/station", r -> listStations(s, r, r.user, false));
        s.legacy("POST", "station-microservice/station/([^/]+)", r -> listStations(s, r, s.user(r.p[0]).get("id").getAsString(), true));
    }

    static JsonObject stationRecord(BackendStub s, String id) {
        JsonObject st = find(s.list("stations"), "id", id);
        if (st == null) throw fail(404, "404", "Unknown station " + id);
        return st;
    }

    static JsonObject chargePointRecord(BackendStub s, String id) {
        JsonObject cp = find(s.list("charge_points"), "station_id", id);
        if (cp == null) cp = find(s.list("charge_points"), "location_id", id);
        if (cp == null) {
            for (JsonElement e : s.list("charge_points")) {
                if (find(e.getAsJsonObject().getAsJsonArray("evses"), "id", id) != null) return e.getAsJsonObject();
            }
            throw fail(404, "404", "Unknown charge point " + id);
        }
        return cp;
    }

    static boolean isFavorite(BackendStub s, String user, String id) {
        for (JsonElement e : s.userList("favorites", user)) {
            if (e.getAsString().equals(id)) return true;
        }
        return false;
    }

    private static JsonObject station(BackendStub s, String id, String user) {
        JsonObject out = copy(stationRecord(s, id));
        out.addProperty("is_favorite", isFavorite(s, user, id));
        return out;
    }

    /** A charge point as listed, with the user's favourite flag and each EVSE's live status. */
    static JsonObject chargePoint(BackendStub s, JsonObject cp, String user) {
        JsonObject out = copy(cp);
        out.addProperty("is_favorite", isFavorite(s, user, str(cp, "station_id")));
        for (JsonElement e : out.getAsJsonArray("evses")) {
            JsonObject evse = e.getAsJsonObject();
            if (PaymentsApi.busyEvse(s, str(evse, "id"))) evse.addProperty("status", "CHARGING");
        }
        // Each evse is one charger, listed by its ids (the charge point screen picks among them).
        JsonArray chargers = new JsonArray();
        for (JsonElement e : out.getAsJsonArray("evses")) {
            JsonObject evse = new JsonObject();
            evse.add("id", e.getAsJsonObject().get("id"));
            evse.add("external_id", e.getAsJsonObject().get("external_id"));
            evse.add("charger_id", e.getAsJsonObject().get("external_id"));
            JsonArray evses = new JsonArray();
            evses.add(evse);
            JsonObject charger = new JsonObject();
            charger.add("evses", evses);
            chargers.add(charger);
        }
        out.add("chargers", chargers);
        return out;
    }

    private static JsonObject chargePointDetail(BackendStub s, String id, String user) {
        JsonObject cp = chargePoint(s, chargePointRecord(s, id), user);
        JsonArray chargers = new JsonArray();
        for (JsonElement e : cp.getAsJsonArray("evses")) {
            // Asked by one charger (evse) id, the charge point comes with that charger alone.
            if (find(cp.getAsJsonArray("evses"), "id", id) != null && !id.equals(str(e.getAsJsonObject(), "id"))) continue;
            JsonObject charger = new JsonObject();
            charger.addProperty("charger_id", str(e.getAsJsonObject(), "external_id"));
            JsonObject evse = copy(e.getAsJsonObject());
            JsonArray plugs = new JsonArray();
            for (JsonElement type : evse.getAsJsonArray("plugs")) {
                JsonObject plug = new JsonObject();
                plug.add("type", type);
                plug.addProperty("status", str(evse, "status"));
                // The evse's price (its first product) is the plug's.
                JsonArray prices = evse.getAsJsonArray("products_details");
                if (prices != null && prices.size() > 0) plug.add("products_details", prices.get(0).deepCopy());
                plugs.add(plug);
            }
            evse.add("plugs", plugs);
            JsonArray evses = new JsonArray();
            evses.add(evse);
            charger.add("evses", evses);
            chargers.add(charger);
        }
        cp.add("chargers", chargers);
        JsonObject data = new JsonObject();
        data.add("charge_point", cp);
        return ok(data);
    }

    private static JsonObject track(BackendStub s, String id, String userId) {
        s.user(userId);
        JsonObject st = stationRecord(s, id);
        JsonObject data = new JsonObject();
        data.addProperty("station_id", id);
        data.addProperty("country_code", str(st, "country_code"));
        data.addProperty("is_favorite", isFavorite(s, userId, id));
        data.addProperty("payment_available", st.get("payment_available").getAsBoolean());
        data.addProperty("number_of_pumps", st.getAsJsonArray("pumps").size());
        data.add("pumps", st.getAsJsonArray("pumps").deepCopy());
        return ok(data);
    }

    /** Body data: station_id or charge_point_id, user_id, add_favorite. */
    private static JsonObject favorite(BackendStub s, BackendStub.Req r) {
        JsonObject data = obj(r.body, "data") != null ? obj(r.body, "data") : r.body;
        String user = str(data, "user_id") != null ? s.user(str(data, "user_id")).get("id").getAsString() : r.user;
        String id = str(data, "station_id") != null ? str(data, "station_id") : str(data, "charge_point_id");
        if (id == null) throw fail(400, "400", "station_id or charge_point_id is required");
        if (find(s.list("stations"), "id", id) == null) chargePointRecord(s, id);
        JsonArray favorites = s.userList("favorites", user);
        boolean add = data.has("add_favorite") && data.get("add_favorite").getAsBoolean();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getAsString().equals(id)) favorites.remove(i);
        }
        if (add) favorites.add(id);
        return ok(null);
    }

    static JsonArray chargePoints(BackendStub s, String user, Double lat, Double lon, Double radKm,
                                  String plugTypes, String powerCategories, boolean favoritesOnly) {
        List<String> plugs = plugTypes == null || plugTypes.isEmpty() ? null : Arrays.asList(plugTypes.toUpperCase().split(","));
        List<String> powers = powerCategories == null || powerCategories.isEmpty() ? null
                : Arrays.asList(powerCategories.toUpperCase().split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("charge_points")) {
            JsonObject cp = e.getAsJsonObject();
            if (favoritesOnly && !isFavorite(s, user, str(cp, "station_id"))) continue;
            JsonObject at = obj(cp, "station_coordinates");
            if (!within(lat, lon, radKm, Double.parseDouble(str(at, "lat")), Double.parseDouble(str(at, "lon")))) continue;
            if (powers != null && !powers.contains(String.valueOf(str(cp, "power_category")).toUpperCase())) continue;
            if (plugs != null && !hasPlug(cp, plugs)) continue;
            out.add(withDistance(chargePoint(s, cp, user), lat, lon, Double.parseDouble(str(at, "lat")), Double.parseDouble(str(at, "lon"))));
        }
        return out;
    }

    private static boolean hasPlug(JsonObject cp, List<String> plugs) {
        for (JsonElement e : cp.getAsJsonArray("evses")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("plugs")) {
                if (plugs.contains(p.getAsString().toUpperCase())) return true;
            }
        }
        return false;
    }

    private static JsonObject listChargePoints(BackendStub s, BackendStub.Req r, String user, boolean favoritesOnly) {
        JsonObject at = obj(r.body, "data");
        JsonArray found = chargePoints(s, user, dbl(str(at, "lat")), dbl(str(at, "lon")), dbl(str(at, "rad")),
                null, null, favoritesOnly);
        JsonObject data = new JsonObject();
        data.add("charge_points", page(found, obj(r.body, "page")));
        return ok(data);
    }

    private static JsonObject listStations(BackendStub s, BackendStub.Req r, String user, boolean favoritesOnly) {
        JsonObject at = obj(r.body, "data");
        Double lat = dbl(str(at, "lat"));
        Double lon = dbl(str(at, "lon"));
        Double rad = dbl(str(at, "rad"));
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("stations")) {
            JsonObject st = e.getAsJsonObject();
            if (favoritesOnly && !isFavorite(s, user, str(st, "id"))) continue;
            if (!within(lat, lon, rad, st.get("lat").getAsDouble(), st.get("lon").getAsDouble())) continue;
            found.add(withDistance(station(s, str(st, "id"), user), lat, lon, st.get("lat").getAsDouble(), st.get("lon").getAsDouble()));
        }
        JsonObject data = new JsonObject();
        data.add("stations", page(found, obj(r.body, "page")));
        return ok(data);
    }

    /** The user's routes of one kind: fuel station routes (diesel) or charge point routes; a route saved with no kind is a fuel station route when it holds stations. */
    private static JsonObject routes(BackendStub s, String user, boolean diesel) {
        JsonArray routes = new JsonArray();
        JsonObject byUser = s.db.has("routes") ? s.db.getAsJsonObject("routes") : new JsonObject();
        JsonArray saved = byUser.has(user) ? byUser.getAsJsonArray(user) : new JsonArray();
        for (JsonElement e : saved) {
            JsonObject kept = e.getAsJsonObject();
            if (diesel != (kept.has("diesel") ? kept.get("diesel").getAsBoolean() : kept.getAsJsonArray("stations").size() > 0)) continue;
            JsonObject route = copy(kept);
            JsonArray stations = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("stations")) stations.add(station(s, id.getAsString(), user));
            JsonArray cps = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("charge_points")) {
                cps.add(chargePoint(s, chargePointRecord(s, id.getAsString()), user));
            }
            route.add("stations", stations);
            route.add("charge_points", cps);
            routes.add(route);
        }
        JsonObject data = new JsonObject();
        data.add("routes", routes);
        return ok(data);
    }

    /** Keeps the route ({data: {user_id, pathing}}) in the user's list with the next free id; its stations_ids are fuel stations or charge points. */
    private static JsonObject saveRoute(BackendStub s, BackendStub.Req r, boolean diesel) {
        JsonObject data = r.body.getAsJsonObject("data");
        String user = s.user(data.get("user_id").getAsString()).get("id").getAsString();
        JsonObject pathing = data.getAsJsonObject("pathing");
        JsonArray saved = s.userList("routes", user);
        int id = 0;
        for (JsonElement e : saved) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject route = new JsonObject();
        route.addProperty("id", id + 1);
        route.add("start_name", pathing.get("start_name"));
        route.add("start_lat", pathing.get("start_lat"));
        route.add("start_long", pathing.get("start_lon"));
        route.add("end_name", pathing.get("end_name"));
        route.add("end_lat", pathing.get("end_lat"));
        route.add("end_lon", pathing.get("end_lon"));
        route.add("alias", pathing.get("alias"));
        route.addProperty("diesel", diesel);
        JsonArray ids = pathing.has("stations_ids") && pathing.get("stations_ids").isJsonArray() ? pathing.getAsJsonArray("stations_ids") : new JsonArray();
        route.add("stations", diesel ? ids : new JsonArray());
        route.add("charge_points", diesel ? new JsonArray() : ids);
        saved.add(route);
        JsonObject out = new JsonObject();
        out.addProperty("route_id", id + 1);
        out.add("alias", pathing.get("alias"));
        return ok(out);
    }

    private static JsonObject removeRoute(BackendStub s, String userId, String routeId) {
        JsonArray saved = s.userList("routes", s.user(userId).get("id").getAsString());
        JsonObject route = find(saved, "id", routeId);
        if (route == null) throw fail(404, "404", "Unknown route " + routeId);
        saved.remove(route);
        return ok(null);
    }

    /** page {size, number}: number counts from 1, as the favourites screen asks (0 is read as 1); no page or size 0 gives everything. */
    private static JsonArray page(JsonArray all, JsonObject page) {
        int size = page == null || !page.has("size") ? 0 : page.get("size").getAsInt();
        if (size <= 0) return all;
        int number = Math.max(1, page.has("number") ? page.get("number").getAsInt() : 1);
        JsonArray out = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) out.add(all.get(i));
        return out;
    }

    private static boolean within(Double lat, Double lon, Double radKm, double atLat, double atLon) {
        return lat == null || lon == null || radKm == null || radKm <= 0 || km(lat, lon, atLat, atLon) <= radKm;
    }

    /** A listed item's distance from the searched point, in whole metres, under the name the app reads (StationPoint.distance). */
    private static JsonObject withDistance(JsonObject item, Double lat, Double lon, double atLat, double atLon) {
        if (lat != null && lon != null) item.addProperty("distance_inconsistent_type", (int) (km(lat, lon, atLat, atLon) * 1000));
        return item;
    }

    private static double km(double lat, double lon, double atLat, double atLon) {
        double dLat = Math.toRadians(atLat - lat);
        double dLon = Math.toRadians(atLon - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(atLat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double dbl(String v) {
        if (v == null || v.isEmpty()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(400, "400", "Not a number: " + v);
        }
    }
}
