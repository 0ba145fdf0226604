// Stand-in for the directions service the map's route planner asks (the app's google-maps-services
// client, pointed at this machine by the setting directions_base_url): it answers in that service's
// JSON with a path worked out between the two "lat,lng" ends, a straight line cut into steps.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.internal.PolylineEncoding;
import com.google.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers in the Directions API's JSON with one straight-line route between two "lat,lng" ends,
 * unlike the real service, which follows roads.
 */
final class DirectionsApi {
    /** Points every 100 m along the path, one step every kilometre; driving at 50 km/h. */
    private static final double POINT_METRES = 100, STEP_METRES = 1000, METRES_PER_SECOND = 50 / 3.6;

    private DirectionsApi() {}

    static void register(BackendStub s) {
        // Only origin, destination and key are read here; mode, waypoints and alternatives are
        // ignored, unlike the Directions API.
        s.open("GET", "maps/api/directions/json", r -> directions(r.q("origin"), r.q("destination"), r.q("key")));
    }

    static JsonObject directions(String origin, String destination, String key) {
        JsonObject out = new JsonObject();
        out.add("geocoded_waypoints", new JsonArray());
        out.add("routes", new JsonArray());
        // Any non-empty key passes in this stub, while the Directions API answers REQUEST_DENIED
        // to a key it does not accept.
        if (key == null || key.isEmpty()) {
            out.addProperty("status", "REQUEST_DENIED");
            out.addProperty("error_message", "The request is missing a valid API key.");
            return out;
        }
        LatLng from = latLng(origin), to = latLng(destination);
        if (from == null || to == null) {
            out.addProperty("status", "NOT_FOUND");
            return out;
        }
        double total = metres(from, to);
        int points = Math.max(1, (int) Math.ceil(total / POINT_METRES));
        List<LatLng> path = new ArrayList<>();
        for (int i = 0; i <= points; i++) {
            double f = (double) i / points;
            path.add(new LatLng(from.lat + (to.lat - from.lat) * f, from.lng + (to.lng - from.lng) * f));
        }
        int perStep = Math.max(1, (int) Math.round(STEP_METRES / POINT_METRES));
        JsonArray steps = new JsonArray();
        for (int i = 0; i < points; i += perStep) {
            // Each point once: the app joins the steps' lines into one path, which repeats no point.
            List<LatLng> part = path.subList(i, i + perStep >= points ? points + 1 : i + perStep);
            JsonObject step = leg(part);
            step.addProperty("travel_mode", "DRIVING");
            step.addProperty("html_instructions", "Continue");
            steps.add(step);
        }
        JsonObject leg = leg(path);
        leg.addProperty("start_address", origin);
        leg.addProperty("end_address", destination);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.addProperty("summary", "");
        route.add("legs", legs);
        route.add("overview_polyline", polyline(path));
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", point(new LatLng(Math.max(from.lat, to.lat), Math.max(from.lng, to.lng))));
        bounds.add("southwest", point(new LatLng(Math.min(from.lat, to.lat), Math.min(from.lng, to.lng))));
        route.add("bounds", bounds);
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", new JsonArray());
        out.getAsJsonArray("routes").add(route);
        out.addProperty("status", "OK");
        return out;
    }

    /** A leg or step over these points: its ends, line, distance and duration. */
    private static JsonObject leg(List<LatLng> part) {
        LatLng start = part.get(0), end = part.get(part.size() - 1);
        long metres = Math.round(metres(start, end));
        // Duration comes from a fixed 50 km/h, not from road speeds or traffic as in the
        // Directions API.
        long seconds = Math.round(metres / METRES_PER_SECOND);
        JsonObject o = new JsonObject();
        o.add("start_location", point(start));
        o.add("end_location", point(end));
        o.add("polyline", polyline(part));
        JsonObject distance = new JsonObject();
        distance.addProperty("value", metres);
        distance.addProperty("text", metres >= 1000 ? String.format(java.util.Locale.ROOT, "%.1f km", metres / 1000.0) : metres + " m");
        o.add("distance", distance);
        JsonObject duration = new JsonObject();
        duration.addProperty("value", seconds);
        duration.addProperty("text", Math.max(1, seconds / 60) + " min");
        o.add("duration", duration);
        return o;
    }

    private static JsonObject polyline(List<LatLng> points) {
        JsonObject o = new JsonObject();
        o.addProperty("points", PolylineEncoding.encode(points));
        return o;
    }

    private static JsonObject point(LatLng p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p.lat);
        o.addProperty("lng", p.lng);
        return o;
    }

    /**
     * Only "lat,lng" text is read, so a place name gives NOT_FOUND here, unlike the Directions
     * API, which geocodes it.
     */
    private static LatLng latLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
