// Stand-in for the app's backend, used by tests and the start command: users (registration,
// profile, reactivation, password, removal), support tickets, RFID cards, subscriptions, loyalty cards and the
// alliance card (user-, support-, rfid-, subscriptions-, loyalty- and card-management-microservice).
package stubs.backend;

import static stubs.backend.BackendStub.copy;
import static stubs.backend.BackendStub.fail;
import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.need;
import static stubs.backend.BackendStub.obj;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

final class UserApi {
    private UserApi() {}

    static JsonObject billingInfo(BackendStub s, JsonObject body, boolean add) {
        JsonObject user = obj(body, "user");
        JsonObject stored = s.user(need(user, "id"));
        JsonObject info = obj(user, "billing_info").deepCopy();
        // One billing profile per user: its id follows from the user's.
        if (add) info.addProperty("id", stored.get("id").getAsString().hashCode() & 0x7fffffff);
        else if (!stored.has("billing_info")) throw fail(404, "20004", "No billing profile");
        stored.add("billing_info", info);
        // The app reads the profile's id back as "billing_info_id".
        JsonObject out = info.deepCopy();
        if (info.has("id")) out.add("billing_info_id", info.get("id"));
        return ok(out);
    }

    static void register(BackendStub s) {
        s.route("GET", "user-microservice/user/profile/([^/]+)", r -> profile(s, r.p[0]));
        s.route("PUT", "user-microservice/v2/users/([^/]+)/reactivate", r -> {
            s.user(r.p[0]).addProperty("status", 1);
            return BackendStub.Res.empty(204);
        });
        s.route("PUT", "user-microservice/v2/users/([^/]+)", r -> updateUser(s, r.p[0], r.body));
        // A new password, given with the current one.
        s.legacy("PUT", "user-microservice/v2/users/([^/]+)/password", r -> {
            JsonObject u = s.user(r.p[0]);
            JsonObject change = obj(r.body, "user");
            if (!need(change, "old_password").equals(str(u, "password"))) throw fail(400, "20025", "Wrong password");
            u.addProperty("password", need(change, "password"));
            return ok(null);
        });
        // The account's removal: the user and its sessions go, the reason is kept.
        s.legacy("DELETE", "user-microservice/v2/users/([^/]+)", r -> {
            JsonObject u = s.user(r.p[0]);
            JsonObject removal = new JsonObject();
            removal.addProperty("user", r.p[0]);
            removal.addProperty("message", need(obj(obj(r.body, "data"), "user"), "message"));
            s.list("users").remove(u);
            s.list("removed_users").add(removal);
            AuthApi.signOut(s, r.p[0]);
            return ok(null);
        });
        s.route("POST", "user-microservice/v2/users", r -> registerUser(s, r.body));
        // The profile's phone code: the user's new phone waits for its code.
        s.legacy("POST", "user-microservice/otp/profile", r -> {
            JsonObject user = obj(r.body, "user");
            s.user(need(user, "id")).add("pending_phone", obj(user, "phone").deepCopy());
            return ok(null);
        });
        // The billing profile: added once, then updated; kept on the user.
        s.legacy("POST", "user-microservice/perfilpago", r -> billingInfo(s, r.body, true));
        s.legacy("PUT", "user-microservice/perfilpago", r -> billingInfo(s, r.body, false));
        s.legacy("POST", "support-microservice/support", r -> {
            JsonObject message = obj(obj(r.body, "support"), "message");
            need(message, "content");
            JsonObject ticket = copy(r.body);
            ticket.addProperty("id", s.newId("TCK-"));
            ticket.addProperty("user", r.user);
            s.list("support_tickets").add(ticket);
            return ok(null);
        });
        s.route("GET", "rfid-microservice/v1/cards", r -> {
            JsonObject out = new JsonObject();
            out.add("cards", s.userList("rfid_cards", r.user).deepCopy());
            return out;
        });
        // The user's unpaid transaction: the debt that blocks a card (the card's unpaid_data).
        s.route("GET", "transaction-microservice/v2/transactions/unpaid", r -> {
            for (JsonElement e : s.userList("rfid_cards", r.user)) {
                JsonElement unpaid = e.getAsJsonObject().get("unpaid_data");
                if (unpaid != null && unpaid.isJsonObject()) return unpaid.getAsJsonObject().deepCopy();
            }
            throw fail(404, "404", "No unpaid transaction");
        });
        s.route("POST", "rfid-microservice/v1/cards/request", r -> requestRfid(s, r));
        s.route("POST", "rfid-microservice/v1/cards/validate", r -> {
            rfidUid(s, r.user, need(r.body, "uid"));
            return BackendStub.Res.empty(204);
        });
        s.route("POST", "rfid-microservice/v1/cards/activate", r -> activateRfid(s, r.user, need(r.body, "uid")));
        s.route("POST", "rfid-microservice/v1/cards/deactivate", r -> {
            JsonObject card = find(s.userList("rfid_cards", r.user), "uid", need(r.body, "uid"));
            if (card == null) throw fail(404, "404", "Unknown card");
            card.addProperty("status", "deactivated");
            return BackendStub.Res.empty(204);
        });
        s.route("GET", "subscriptions-microservice/v1/subscriptions", r -> subscriptions(s, r));
        s.route("POST", "subscriptions-microservice/v1/subscriptions", r -> contract(s, r));
        s.route("DELETE", "subscriptions-microservice/v1/subscriptions/([^/]+)", r -> {
            JsonObject mine = find(s.userList("user_subscriptions", r.user), "id", r.p[0]);
            if (mine == null || !"ACTIVE".equals(str(mine, "status"))) throw fail(404, "404", "No active subscription " + r.p[0]);
            mine.addProperty("status", "CANCELLED");
            return BackendStub.Res.empty(204);
        });
        s.legacy("GET", "loyalty-microservice/cards/related/([^/]+)/user/([^/]+)", r -> related(s, r.p[0], r.p[1]));
        s.route("GET", "card-management-microservice/v2/client/zcode", r -> {
            JsonArray cards = s.userList("loyalty_cards", r.user);
            if (cards.size() == 0) throw fail(404, "404", "No loyalty card");
            JsonObject data = new JsonObject();
            data.addProperty("zcode", str(cards.get(0).getAsJsonObject(), "zcodez"));
            data.addProperty("gow_id", str(s.user(r.user), "gow_id"));
            JsonObject out = ok(data);
            out.addProperty("zcode", str(data, "zcode"));
            return out;
        });
        // The Club Carrefour card's enrolment: the number typed becomes the user's linked Carrefour card;
        // a user whose card is still linked is refused.
        s.route("POST", "card-management-microservice/card/carrefour/([^/]+)/enroll", r -> {
            JsonArray cards = s.userList("alliance_cards", r.user);
            for (JsonElement e : cards) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("linked") && c.get("linked").getAsBoolean()) throw fail(409, "3342201", "A Carrefour card is already linked");
            }
            JsonObject card = new JsonObject();
            card.addProperty("card_id", need(r.body, "card_id"));
            card.addProperty("linked", true);
            card.addProperty("description", "Club Carrefour");
            card.addProperty("state", "ACTIVE");
            cards.add(card);
            return card;
        });
        s.route("POST", "card-management-microservice/card/carrefour/([^/]+)/withdraw", r -> {
            JsonObject card = find(s.userList("alliance_cards", r.user), "card_id", need(r.body, "card_id"));
            if (card == null || !card.get("linked").getAsBoolean()) throw fail(404, "404", "Card is not linked");
            card.addProperty("linked", false);
            return BackendStub.Res.empty(204);
        });
    }

    // ---- users ----

    private static JsonObject profile(BackendStub s, String id) {
        JsonObject u = copy(s.user(id));
        u.remove("password");
        u.addProperty("birthdate", str(u, "birthdate"));
        JsonObject data = new JsonObject();
        data.add("user", u);
        data.add("terms", new JsonArray());
        data.addProperty("country", str(u, "country"));
        data.addProperty("acceptedTerms", true);
        JsonObject out = ok(data);
        out.addProperty("status", "ok");
        return out;
    }

    private static Object updateUser(BackendStub s, String id, JsonObject b) {
        JsonObject u = s.user(id);
        String email = str(b, "email");
        if (email != null) {
            JsonObject other = find(s.list("users"), "email", email);
            if (other != null && other != u) throw fail(409, "20023", "E-mail already in use");
            if (!email.contains("@")) throw fail(400, "20023", "E-mail is not valid");
        }
        copyField(b, "name", u, "name");
        copyField(b, "first_surname", u, "first_surname");
        copyField(b, "second_surname", u, "second_surname");
        copyField(b, "email", u, "email");
        copyField(b, "birth_date", u, "birthdate");
        copyField(b, "document_number", u, "document_number");
        copyField(b, "status", u, "status");
        if (str(b, "document_type") != null) u.addProperty("document_type", Integer.parseInt(str(b, "document_type")));
        JsonObject phone = obj(u, "phone");
        if (str(b, "phone_number") != null) phone.addProperty("number", str(b, "phone_number"));
        if (str(b, "phone_area") != null) {
            phone.addProperty("area_code", str(b, "phone_area"));
            phone.addProperty("areaCode", str(b, "phone_area"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        for (String k : new String[] {"name", "first_surname", "second_surname", "email", "document_number"}) out.addProperty(k, str(u, k));
        out.addProperty("birth_date", str(u, "birthdate"));
        out.addProperty("document_type", u.get("document_type").getAsInt());
        out.addProperty("phone_area", str(phone, "area_code"));
        out.addProperty("phone_number", str(phone, "number"));
        out.addProperty("otp_validated", u.has("otp_validated") && u.get("otp_validated").getAsBoolean());
        out.addProperty("adult", isAdult(str(u, "birthdate")));
        out.addProperty("status", u.get("status").getAsInt());
        return out;
    }

    private static void copyField(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(as, from.get(key).deepCopy());
    }

    private static boolean isAdult(String birthdate) {
        try {
            return !LocalDate.parse(birthdate.substring(0, 10)).plusYears(18).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Body: {user: {...}, device: {...}, terms: [...]}. The new user waits for OTP validation. */
    private static JsonObject registerUser(BackendStub s, JsonObject b) {
        JsonObject in = obj(b, "user");
        if (in == null) throw fail(400, "400", "user is required");
        String email = need(in, "email");
        if (!email.contains("@")) throw fail(400, "20023", "E-mail is not valid");
        if (find(s.list("users"), "email", email) != null) throw fail(409, "20023", "E-mail already in use");
        String password = need(in, "password");
        if (password.length() < 8) throw fail(400, "20025", "Password is too short");
        if (need(in, "name").isBlank()) throw fail(400, "20047", "Name is not valid");
        String id = s.newId("u-");
        while (find(s.list("users"), "id", id) != null) id = s.newId("u-"); // past the seeded users' ids
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("public_id", "P" + id.substring(2));
        u.addProperty("name", str(in, "name"));
        u.addProperty("first_surname", str(in, "first_surname"));
        u.addProperty("second_surname", str(in, "second_surname"));
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("birthdate", str(in, "birth_date") != null ? str(in, "birth_date") : str(in, "birthDate"));
        u.addProperty("document_type", in.has("document_type") && !in.get("document_type").isJsonNull() ? in.get("document_type").getAsInt() : 1);
        u.addProperty("document_number", str(in, "document_number"));
        u.addProperty("status", 0);
        JsonObject phone = new JsonObject();
        phone.addProperty("area_code", "+351");
        phone.addProperty("areaCode", "+351");
        phone.addProperty("number", str(in, "phone_number"));
        phone.addProperty("gow_id", "GOW-" + id.substring(2));
        u.add("phone", phone);
        u.addProperty("recharge_type", 1);
        u.addProperty("emsp_id", "EMSP-1");
        u.addProperty("gow_id", "GOW-" + id.substring(2));
        u.addProperty("country", "PT");
        u.addProperty("otp_validated", false);
        s.list("users").add(u);
        JsonObject user = new JsonObject();
        for (String k : new String[] {"id", "public_id", "name", "first_surname", "email", "document_number", "emsp_id"}) user.addProperty(k, str(u, k));
        user.addProperty("second_name", str(u, "second_surname"));
        user.addProperty("document_type", u.get("document_type").getAsInt());
        user.addProperty("otp_validated", false);
        user.addProperty("session_token", s.newId("st-"));
        user.addProperty("transaction_id", s.newId("OTP-"));
        user.addProperty("recharge_type", 1);
        JsonObject out = new JsonObject();
        out.add("user", user);
        out.addProperty("country", "PT");
        out.addProperty("code", "");
        out.addProperty("summary", "");
        out.add("errors", JsonNull.INSTANCE);
        return out;
    }

    // ---- RFID cards ----

    private static Object requestRfid(BackendStub s, BackendStub.Req r) {
        JsonArray cards = s.userList("rfid_cards", r.user);
        if (find(cards, "status", "requested") != null) throw fail(409, "409", "A card is already requested");
        JsonObject ship = new JsonObject();
        ship.addProperty("user_full_name", need(r.body, "user_full_name"));
        ship.addProperty("email", need(r.body, "email"));
        ship.addProperty("phone", (str(r.body, "phone_prefix") == null ? "" : str(r.body, "phone_prefix")) + need(r.body, "phone"));
        ship.addProperty("address", need(r.body, "address"));
        ship.addProperty("postal_code", need(r.body, "postal_code"));
        ship.addProperty("city_province", need(r.body, "city_province"));
        ship.addProperty("requested_date", LocalDate.now().toString());
        JsonObject card = new JsonObject();
        card.addProperty("internal_id", s.newNumber());
        card.add("uid", JsonNull.INSTANCE);
        card.addProperty("status", "requested");
        card.add("shipment_data", ship);
        card.add("unpaid_data", JsonNull.INSTANCE);
        cards.add(card);
        return BackendStub.Res.empty(204);
    }

    /** A paid debt unblocks its card: the card whose unpaid transaction it is is active again. */
    static void settleRfidDebt(BackendStub s, String user, String transactionId) {
        for (JsonElement e : s.userList("rfid_cards", user)) {
            JsonObject card = e.getAsJsonObject();
            JsonElement unpaid = card.get("unpaid_data");
            if (unpaid != null && unpaid.isJsonObject() && transactionId.equals(str(unpaid.getAsJsonObject(), "transaction_id"))) {
                card.add("unpaid_data", JsonNull.INSTANCE);
                card.addProperty("status", "activated");
            }
        }
    }

    /** The user's own card with that uid, or a card in stock; 404 for an unknown uid, 409 for another user's card. */
    private static JsonObject rfidUid(BackendStub s, String user, String uid) {
        JsonObject mine = find(s.userList("rfid_cards", user), "uid", uid);
        if (mine != null) return mine;
        for (JsonElement e : s.list("rfid_stock")) {
            if (e.getAsString().equals(uid)) return null;
        }
        JsonObject byUser = s.db.getAsJsonObject("rfid_cards");
        for (String other : byUser.keySet()) {
            if (find(byUser.getAsJsonArray(other), "uid", uid) != null) throw fail(409, "409", "Card belongs to another user");
        }
        throw fail(404, "404", "Unknown card " + uid);
    }

    private static Object activateRfid(BackendStub s, String user, String uid) {
        JsonObject card = rfidUid(s, user, uid);
        if (card == null) {
            JsonArray stock = s.list("rfid_stock");
            for (int i = 0; i < stock.size(); i++) {
                if (stock.get(i).getAsString().equals(uid)) stock.remove(i);
            }
            JsonArray cards = s.userList("rfid_cards", user);
            card = find(cards, "status", "requested");
            if (card == null) {
                card = new JsonObject();
                card.addProperty("internal_id", s.newNumber());
                card.add("shipment_data", JsonNull.INSTANCE);
                card.add("unpaid_data", JsonNull.INSTANCE);
                cards.add(card);
            }
            card.addProperty("uid", uid);
        }
        card.addProperty("status", "activated");
        return BackendStub.Res.empty(204);
    }

    // ---- subscriptions ----

    private static JsonArray subscriptions(BackendStub s, BackendStub.Req r) {
        String active = r.q("is_active");
        List<String> categories = r.q("category_ids") == null || r.q("category_ids").isEmpty() ? null
                : Arrays.asList(r.q("category_ids").split(","));
        String charger = r.q("charger_type_code");
        JsonArray mine = s.userList("user_subscriptions", r.user);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("subscription_categories")) {
            JsonObject category = e.getAsJsonObject();
            if (categories != null && !categories.contains(str(category, "id"))) continue;
            JsonArray subs = new JsonArray();
            for (JsonElement se : category.getAsJsonArray("subscriptions")) {
                JsonObject sub = copy(se.getAsJsonObject());
                JsonObject contracted = find(mine, "id", str(sub, "id"));
                if (contracted != null) {
                    sub.addProperty("status", str(contracted, "status"));
                    sub.addProperty("renewal_date", str(contracted, "renewal_date"));
                    sub.addProperty("offer_instance_id", str(contracted, "offer_instance_id"));
                    sub.addProperty("available_balance", sub.get("maximum_balance").getAsDouble());
                }
                boolean isActive = "ACTIVE".equals(str(sub, "status"));
                if (active != null && Boolean.parseBoolean(active) != isActive) continue;
                if (charger != null && !charger.equals(str(sub, "charger_type_code"))) continue;
                subs.add(sub);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", str(category, "id"));
            c.addProperty("name", str(category, "name"));
            c.add("subscriptions", subs);
            out.add(c);
        }
        return out;
    }

    /** Body: bank_card_token (an active pay method), category_id, shop_offer_id (a subscription id or plan id), ... COMPLETED only once a test approved payments, else the bank refuses it: DENIED. */
    private static JsonObject contract(BackendStub s, BackendStub.Req r) {
        JsonObject category = find(s.list("subscription_categories"), "id", need(r.body, "category_id"));
        if (category == null) throw fail(404, "404", "Unknown category");
        String offer = need(r.body, "shop_offer_id");
        JsonObject sub = find(category.getAsJsonArray("subscriptions"), "id", offer);
        if (sub == null) sub = find(category.getAsJsonArray("subscriptions"), "plan_id", offer);
        if (sub == null) throw fail(404, "404", "Unknown offer " + offer);
        JsonObject method = find(s.userList("pay_methods", r.user), "token", need(r.body, "bank_card_token"));
        if (method == null || method.get("status").getAsInt() != 2) throw fail(409, "20019", "Payment method is not active");
        JsonArray mine = s.userList("user_subscriptions", r.user);
        JsonObject existing = find(mine, "id", str(sub, "id"));
        if (existing != null && "ACTIVE".equals(str(existing, "status"))) throw fail(409, "409", "Subscription is already active");
        JsonObject out = new JsonObject();
        out.addProperty("payment_id", s.newId("PAY-"));
        if (!s.paymentsApproved()) {
            out.addProperty("payment_status", "DENIED");
            return out;
        }
        if (existing != null) mine.remove(existing);
        JsonObject contracted = new JsonObject();
        contracted.addProperty("id", str(sub, "id"));
        contracted.addProperty("status", "ACTIVE");
        contracted.addProperty("renewal_date", LocalDate.now().plusMonths(1).toString());
        contracted.addProperty("offer_instance_id", s.newId("OI-"));
        mine.add(contracted);
        out.addProperty("payment_status", "COMPLETED");
        return out;
    }

    // ---- loyalty ----

    private static JsonObject related(BackendStub s, String cardId, String userId) {
        s.user(userId);
        JsonArray active = new JsonArray();
        JsonObject relatedCard = null;
        for (JsonElement e : s.userList("loyalty_cards", userId)) {
            JsonObject card = e.getAsJsonObject();
            if ("ACTIVE".equals(str(card, "state"))) active.add(copy(card));
            if (cardId.equals(str(card, "id_card")) || cardId.equals(str(card, "pan"))) relatedCard = copy(card);
        }
        JsonObject data = new JsonObject();
        data.add("active_cards", active);
        data.addProperty("active_related", relatedCard != null && relatedCard.get("activeRelated").getAsBoolean());
        data.add("relatedCard", relatedCard == null ? JsonNull.INSTANCE : relatedCard);
        return ok(data);
    }
}
