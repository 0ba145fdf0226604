// Stand-in routes of the loyalty, saving, referral (mgm), QR-payment, terms and rating calls: the user's
// loyalty cards from seed.json, and in-memory lists of their transactions, referral codes, terms and ratings.
package stubs.backend;

import static stubs.backend.BackendStub.fail;
import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.need;
import static stubs.backend.BackendStub.obj;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoyaltyApi {
    private LoyaltyApi() {
    }

    static void register(BackendStub s) {
        s.route("GET", "card-management-microservice/v2/client/cards", r -> cards(s, r.user));
        s.route("GET", "card-management-microservice/v2/clubgroup/zcode/([^/]+)", r -> {
            if (find(s.userList("loyalty_cards", r.user), "zcodez", r.p[0]) == null) throw fail(404, "404", "Unknown zcode " + r.p[0]);
            JsonObject o = new JsonObject();
            o.addProperty("zcode", "CG-" + r.p[0]);
            return o;
        });
        // The user's alliance cards: the Carrefour card, while linked, is the related card.
        s.route("GET", "card-management-microservice/v2/client/alliances", r -> {
            JsonObject o = new JsonObject();
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.userList("alliance_cards", r.user)) {
                JsonObject card = e.getAsJsonObject();
                if (!card.has("linked")) {
                    cards.add(card.deepCopy());
                } else if (card.get("linked").getAsBoolean()) {
                    JsonObject related = new JsonObject();
                    related.addProperty("idCard", str(card, "card_id"));
                    related.addProperty("description", str(card, "description"));
                    related.addProperty("state", str(card, "state"));
                    related.addProperty("isActive", true);
                    o.add("relatedCard", related);
                }
            }
            o.add("cards", cards);
            return o;
        });
        // The alliances screen's switch: turns one of the user's partner cards on ("active") or off ("deactive").
        s.route("PUT", "card-management-microservice/v2/client/alliances/([^/]+)", r -> {
            JsonObject card = find(s.userList("alliance_cards", r.user), "id", r.p[0]);
            if (card == null) throw fail(404, "404", "Unknown card " + r.p[0]);
            card.addProperty("isActive", "active".equals(r.q("status")));
            JsonObject o = new JsonObject();
            o.addProperty("id", r.p[0]);
            o.addProperty("status", r.q("status"));
            return o;
        });
        s.route("POST", "card-management-microservice/card/carrefour/transactions", r -> {
            JsonObject o = new JsonObject();
            o.add("transactions", s.userList("carrefour_transactions", r.user).deepCopy());
            return o;
        });
        s.legacy("GET", "loyalty-microservice/loyalty/favorite/user/([^/]+)", r -> {
            JsonArray mine = s.userList("loyalty_cards", s.user(r.p[0]).get("id").getAsString());
            if (mine.size() == 0) return ok(null);
            JsonObject card = mine.get(0).getAsJsonObject();
            JsonObject fav = new JsonObject();
            fav.addProperty("card_id", str(card, "id_card"));
            fav.addProperty("zcodez", str(card, "zcodez"));
            fav.add("active_related", card.get("activeRelated"));
            return ok(fav);
        });
        s.legacy("GET", "loyalty-microservice/loyalty/points/user/([^/]+)", r -> {
            int points = balance(s, s.user(r.p[0]).get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("total_balance", points);
            data.addProperty("total_amount", points);
            data.addProperty("amount", points / 1000.0);
            return ok(data);
        });
        // The loyalty service's cards of a user: the cards linked to the club (seed's loyalty_linked_cards)
        // and, as the related card, the user's club card.
        s.route("POST", "loyalty-microservice/cards/user", r -> {
            String user = need(obj(r.body, "user"), "id");
            JsonObject data = new JsonObject();
            data.add("cards", s.userList("loyalty_linked_cards", user).deepCopy());
            JsonArray club = s.userList("loyalty_cards", user);
            data.add("relatedCard", club.size() == 0 ? null : club.get(0).deepCopy());
            return ok(data);
        });
        // The club's sign-up (signUpV2): the signed-in user, with their birth date, document and phone, gets a
        // loyalty card; a user who already holds one is refused.
        s.route("POST", "loyalty-microservice/v2/loyalty/signup", r -> {
            JsonObject form = obj(r.body, "user");
            if (!r.user.equals(need(form, "id"))) throw fail(403, "403", "Another user");
            JsonArray cards = s.userList("loyalty_cards", r.user);
            if (cards.size() > 0) throw fail(409, "409", "Already a member");
            JsonObject user = s.user(r.user);
            user.addProperty("birthdate", need(form, "birth_date"));
            user.addProperty("document_type", form.get("document_type").getAsInt());
            user.addProperty("document_number", need(form, "document_number"));
            user.addProperty("loyalty_user", true);
            int n = s.db.getAsJsonObject("loyalty_cards").size() + 1;
            JsonObject card = new JsonObject();
            card.addProperty("pan", String.format("90347200000%05d", n));
            card.addProperty("bin", 903472);
            card.addProperty("state", "ACTIVE");
            card.addProperty("description", "Cartao Xmart");
            card.addProperty("url_img", "");
            card.addProperty("id_card", "LC-" + n);
            card.addProperty("zcodez", "Z-" + r.user);
            card.addProperty("activeRelated", true);
            cards.add(card);
            JsonObject answer = new JsonObject();
            JsonObject u = new JsonObject();
            u.addProperty("id", r.user);
            u.addProperty("public_id", str(user, "public_id"));
            u.addProperty("name", str(user, "name"));
            u.addProperty("document_type", form.get("document_type").getAsInt());
            u.addProperty("document_number", need(form, "document_number"));
            u.addProperty("email", str(user, "email"));
            answer.add("user", u);
            answer.addProperty("country", str(user, "country"));
            return answer;
        });
        s.route("GET", "loyalty-microservice/v2/loyalty/transactions", r -> {
            JsonObject o = new JsonObject();
            o.add("transactions", s.userList("loyalty_transactions", r.user).deepCopy());
            return o;
        });
        s.route("GET", "loyalty-microservice/v2/saving/([^/]+)", r -> {
            int points = balance(s, s.user(r.p[0]).get("id").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("aviosBalance", 0.0);
            // The Carrefour card's balance: what its purchases (the card's transactions) saved.
            double carrefour = 0;
            for (JsonElement e : s.userList("carrefour_transactions", s.user(r.p[0]).get("id").getAsString())) carrefour += e.getAsJsonObject().get("amount").getAsDouble();
            o.addProperty("carrefourBalance", carrefour);
            o.addProperty("loyaltyBalanceAmount", points / 1000.0);
            o.addProperty("loyaltyBalance", points);
            return o;
        });
        s.route("GET", "partner-microservice/v1/mgm/codes/([^/]+)", r -> code(s, r.user, r.p[0]));
        s.route("GET", "partner-microservice/v1/mgm/referent/([^/]+)", r -> {
            JsonObject c = code(s, r.user, r.p[0]);
            JsonObject own = find(s.userList("mgm_codes", r.user), "campaign", r.p[0]);
            JsonArray guests = own.has("guests") ? own.getAsJsonArray("guests") : new JsonArray();
            // A guest has purchased once one of their transactions has finished; each earns the promoter the campaign's reward.
            int purchased = 0;
            for (JsonElement g : guests) {
                for (JsonElement t : s.list("transactions")) {
                    JsonObject tx = t.getAsJsonObject();
                    if (g.getAsString().equals(str(tx, "user")) && tx.get("status").getAsInt() == PaymentsApi.FINISHED) { purchased++; break; }
                }
            }
            c.addProperty("registered_guests", guests.size());
            c.addProperty("purchased_guests", purchased);
            c.addProperty("max_invitations", obj(SettingsApi.settings(s), "global_settings").get("max_invitations_per_user").getAsInt());
            c.addProperty("generated_balance", own.has("reward") ? purchased * own.get("reward").getAsDouble() : 0.0);
            c.addProperty("deeplink_url", "xmartplace://mgm/" + r.p[0]);
            return c;
        });
        // A guest who signed up through a promoter's referral link: counted on the promoter's code.
        s.legacy("POST", "partner-microservice/v1/mgm/promoter/link", r -> {
            String reference = need(obj(r.body, "promoter"), "reference");
            String guest = str(obj(r.body, "user"), "id") != null ? str(obj(r.body, "user"), "id") : r.user;
            JsonObject promoted = null;
            s.userList("mgm_codes", guest);
            for (java.util.Map.Entry<String, JsonElement> byUser : s.db.getAsJsonObject("mgm_codes").entrySet()) {
                JsonObject c = find(byUser.getValue().getAsJsonArray(), "reference_code", reference);
                if (c != null && !byUser.getKey().equals(guest)) promoted = c;
            }
            if (promoted == null) throw fail(404, "404", "Unknown referral " + reference);
            if (!promoted.has("guests")) promoted.add("guests", new JsonArray());
            JsonArray guests = promoted.getAsJsonArray("guests");
            if (!guests.contains(new com.google.gson.JsonPrimitive(guest))) guests.add(guest);
            return ok(null);
        });
        s.route("POST", "transaction-microservice/v2/transactions/([^/]+)/pay", r -> {
            JsonObject payMethod = obj(r.body, "pay_method");
            String token = need(payMethod, "token");
            if (find(s.userList("pay_methods", r.user), "token", token) == null) throw fail(404, "404", "Unknown pay method");
            JsonObject t = new JsonObject();
            t.addProperty("id", r.p[0]);
            t.addProperty("user_id", r.user);
            t.addProperty("amount", 0);
            t.addProperty("pay_method_amount", 0);
            // Paid only when a test has approved payments; otherwise it stays pending (status 0).
            t.addProperty("status", s.paymentsApproved() ? 1 : 0);
            if (s.paymentsApproved()) UserApi.settleRfidDebt(s, r.user, r.p[0]);
            JsonObject pm = new JsonObject();
            pm.addProperty("token", token);
            t.add("pay_method", pm);
            return t;
        });
        s.route("GET", "user-microservice/v2/terms", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("terms")) {
                if (r.q("category") == null || r.q("category").equals(str(e.getAsJsonObject(), "category"))) out.add(e.deepCopy());
            }
            return out;
        });
        s.legacy("PUT", "user-microservice/v2/users/([^/]+)/terms", r -> {
            JsonArray accepted = s.userList("accepted_terms", s.user(r.p[0]).get("id").getAsString());
            accepted.add(r.body.deepCopy());
            return ok(null);
        });
        s.legacy("POST", "station-microservice/station/rate", r -> rate(s, r, "station"));
        s.legacy("POST", "chargepoint-microservice/chargepoint/rate", r -> rate(s, r, "chargepoint"));
    }

    private static JsonObject cards(BackendStub s, String user) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : s.userList("loyalty_cards", user)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.add("bin", c.get("bin"));
            card.addProperty("id", str(c, "id_card"));
            card.addProperty("description", str(c, "description"));
            card.addProperty("state", str(c, "state"));
            card.addProperty("qrCode", str(c, "zcodez"));
            String pan = str(c, "pan");
            card.addProperty("lastDigits", pan == null ? null : pan.substring(Math.max(0, pan.length() - 4)));
            cards.add(card);
        }
        JsonObject o = new JsonObject();
        o.add("cards", cards);
        return o;
    }

    private static int balance(BackendStub s, String user) {
        int sum = 0;
        for (JsonElement e : s.userList("loyalty_transactions", user)) {
            JsonElement p = e.getAsJsonObject().get("points");
            if (p != null && !p.isJsonNull()) sum += p.getAsInt();
        }
        return sum;
    }

    /** The user's referral code for the campaign, made on first request. */
    private static JsonObject code(BackendStub s, String user, String campaign) {
        JsonArray codes = s.userList("mgm_codes", user);
        JsonObject c = find(codes, "campaign", campaign);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("campaign", campaign);
            c.addProperty("reference_code", "MGM-" + s.newNumber());
            c.addProperty("expiry_date", "2099-12-31T00:00:00");
            codes.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("reference_code", str(c, "reference_code"));
        out.addProperty("expiry_date", str(c, "expiry_date"));
        return out;
    }

    private static JsonObject rate(BackendStub s, BackendStub.Req r, String kind) {
        JsonObject rating = r.body.deepCopy();
        rating.addProperty("kind", kind);
        s.userList("ratings", r.user).add(rating);
        return ok(null);
    }
}
