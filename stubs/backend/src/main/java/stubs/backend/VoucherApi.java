// Stand-in routes of the voucher microservice: the user's vouchers from seed.json, filtered in memory.
// A voucher's scope is its kind as the service answers it (POINTS, ELECTRO, ...); its category is the
// scope the app asks for (FUEL, ELECTRIC_RECHARGE_..., the app's request vocabulary).
package stubs.backend;

import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VoucherApi {
    private VoucherApi() {
    }

    static void register(BackendStub s) {
        s.route("GET", "voucher-microservice/v1/vouchers", r -> list(s, r.user, r.q("operator_id"), r.q("filter"), null, null));
        s.route("GET", "voucher-microservice/v1/vouchers/filtered", r -> list(s, r.user, null, null, r.q("scope"), r.q("rule")));
        s.route("GET", "voucher-microservice/v1/vouchers/([^/]+)", r -> {
            JsonObject v = find(s.userList("vouchers", r.user), "id", r.p[0]);
            if (v == null) throw BackendStub.fail(404, "40045", "Unknown voucher " + r.p[0]);
            return v.deepCopy();
        });
    }

    /** filter "used" lists spent vouchers, "all" every one, anything else (or none) the unspent ones. */
    private static JsonObject list(BackendStub s, String user, String operator, String filter, String scope, String rule) {
        JsonArray items = new JsonArray();
        for (JsonElement e : s.userList("vouchers", user)) {
            JsonObject v = e.getAsJsonObject();
            boolean used = v.has("used") && v.get("used").getAsBoolean();
            if (!"all".equals(filter) && used != "used".equals(filter)) continue;
            if (operator != null && str(v, "operator_id") != null && !operator.equals(str(v, "operator_id"))) continue;
            if (scope != null && !scope.equalsIgnoreCase(String.valueOf(str(v, "category")))) continue;
            if (rule != null && !matches(v.getAsJsonArray("compatible_products"), rule)) continue;
            items.add(v.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static boolean matches(JsonArray products, String rule) {
        if (products == null) return false;
        for (JsonElement p : products) {
            if (p.getAsString().equalsIgnoreCase(rule)) return true;
        }
        return false;
    }
}
