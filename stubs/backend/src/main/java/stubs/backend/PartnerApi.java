// Stand-in for the app's backend, used by tests and the start command: promotions, milestones,
// partner (VIP district) offers and their tags, and promotional codes (partner-microservice).
package stubs.backend;

import static stubs.backend.BackendStub.copy;
import static stubs.backend.BackendStub.fail;
import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.need;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

final class PartnerApi {
    private PartnerApi() {}

    static final int PAGE_SIZE = 10;

    static void register(BackendStub s) {
        s.route("GET", "partner-microservice/promotions/polaris", r -> {
            JsonArray out = new JsonArray();
            String today = LocalDate.now().toString();
            for (JsonElement e : s.list("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (!"ACTIVE".equals(str(p, "status")) || (str(p, "endDate") != null && str(p, "endDate").compareTo(today) < 0)) continue;
                JsonObject o = copy(p);
                // The partner's page signs the user in with a token issued for this user.
                if ("Cooltabs".equals(str(p, "category"))) o.addProperty("cooltabsToken", "jwt-" + r.user + "-" + s.newId(""));
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("promotions", out);
            return o;
        });
        s.route("GET", "partner-microservice/v1/milestones", r -> milestones(s, r.user));
        s.route("GET", "partner-microservice/tags", r -> {
            JsonObject o = new JsonObject();
            o.add("tags", s.list("tags").deepCopy());
            return o;
        });
        s.route("GET", "partner-microservice/promotions", r -> partners(s, r.q("page_number"), r.q("tag_ids")));
        // The lead: the partner offers' first page.
        s.route("GET", "partner-microservice/v1/vipdistrict/lead", r -> partners(s, null, null));
        s.route("GET", "partner-microservice/promotions/vipdistrict/([^/]+)/cashback-url", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", str(partner(s, r.p[0]), "cashback_url"));
            return o;
        });
        s.route("GET", "partner-microservice/promotions/vipdistrict/([^/]+)", r -> {
            // The single-offer answer names its fields as the app's V2 model does (camel case).
            JsonObject p = partnerOut(partner(s, r.p[0]));
            p.addProperty("shortDescription", str(p, "short_description"));
            p.addProperty("longDescription", str(p, "long_description"));
            p.addProperty("couponMobile", !p.get("isWebView").getAsBoolean());
            p.addProperty("couponTitle", str(p, "title"));
            p.addProperty("couponInstruction", "Mostre este codigo no parceiro");
            JsonObject o = new JsonObject();
            o.add("promotion", p);
            return o;
        });
        s.route("POST", "partner-microservice/v1/promocode", r -> promoCode(s, r.user, need(r.body, "code").trim().toUpperCase()));
    }

    /** Each step of category "KWH" (charging) counts the user's finished charges. */
    private static JsonObject milestones(BackendStub s, String user) {
        int charges = 0;
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            if (user.equals(str(tx, "user")) && "charge".equals(str(tx, "kind")) && tx.get("status").getAsInt() == PaymentsApi.FINISHED) charges++;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("milestones")) {
            JsonObject m = copy(e.getAsJsonObject());
            for (JsonElement st : m.getAsJsonArray("steps")) {
                JsonObject step = st.getAsJsonObject();
                if (!"KWH".equals(str(step, "category"))) continue;
                double value = Math.min(charges, step.get("target").getAsDouble());
                step.addProperty("value", value);
                step.addProperty("achieved", value >= step.get("target").getAsDouble() ? 1 : 0);
            }
            out.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("milestones", out);
        return o;
    }

    private static JsonObject partner(BackendStub s, String id) {
        JsonObject p = find(s.list("partners"), "id", id);
        if (p == null) throw fail(404, "404", "Unknown promotion " + id);
        return p;
    }

    private static JsonObject partnerOut(JsonObject p) {
        JsonObject out = copy(p);
        out.remove("tag_ids");
        out.remove("cashback_url");
        return out;
    }

    /** Pages count from 1 (0 is read as 1), PAGE_SIZE a page; tag_ids holds tag ids or names, comma-separated. */
    private static JsonObject partners(BackendStub s, String pageNumber, String tagIds) {
        List<String> tags = tagIds == null || tagIds.isEmpty() ? null : Arrays.asList(tagIds.split(","));
        JsonArray matching = new JsonArray();
        for (JsonElement e : s.list("partners")) {
            JsonObject p = e.getAsJsonObject();
            if (tags == null || hasTag(s, p, tags)) matching.add(partnerOut(p));
        }
        int page = Math.max(1, pageNumber == null ? 1 : Integer.parseInt(pageNumber));
        JsonArray promotions = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) promotions.add(matching.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pagination.addProperty("page_size", PAGE_SIZE);
        pagination.addProperty("total_elements", matching.size());
        JsonObject o = new JsonObject();
        o.add("promotions", promotions);
        o.add("pagination", pagination);
        return o;
    }

    private static boolean hasTag(BackendStub s, JsonObject partner, List<String> wanted) {
        for (JsonElement id : partner.getAsJsonArray("tag_ids")) {
            JsonObject tag = find(s.list("tags"), "id", id.getAsString());
            if (wanted.contains(id.getAsString()) || (tag != null && wanted.contains(str(tag, "name")))) return true;
        }
        return false;
    }

    /** A code applies once per user: a coupon (CUP) adds a voucher, a referral (MGM) records the referrer. */
    private static JsonObject promoCode(BackendStub s, String user, String code) {
        JsonObject known = s.db.getAsJsonObject("promo_codes").getAsJsonObject(code);
        if (known == null) throw fail(404, "40026", "Unknown code " + code);
        JsonArray applied = s.userList("applied_codes", user);
        for (JsonElement e : applied) {
            if (e.getAsString().equals(code)) throw fail(409, "40025", "Code already applied");
        }
        applied.add(code);
        if ("CUP".equals(str(known, "code_type"))) {
            // The coupon's voucher: its worth, scope and category as the seed gives the code.
            JsonObject granted = known.getAsJsonObject("voucher");
            JsonObject v = new JsonObject();
            v.addProperty("id", s.newId("V-"));
            v.addProperty("title", "Codigo " + code);
            v.addProperty("description", "Voucher do codigo " + code);
            v.addProperty("type", "BALANCE");
            v.addProperty("unit", "€");
            v.addProperty("maximum_value", granted.get("value").getAsDouble());
            v.addProperty("current_value", granted.get("value").getAsDouble());
            v.addProperty("scope", str(granted, "scope"));
            v.addProperty("category", str(granted, "category"));
            v.addProperty("valid_from", LocalDate.now().toString());
            v.addProperty("valid_until", LocalDate.now().plusMonths(3).toString());
            v.addProperty("used", false);
            s.userList("vouchers", user).add(v);
        }
        return copy(known);
    }
}
