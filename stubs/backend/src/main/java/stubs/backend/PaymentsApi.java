// Stand-in for the app's backend, used by tests and the start command: payment methods, card
// tokenisation with its 3-D Secure page, MB WAY mandates, charge and refuel transactions, the
// active sessions that advance them and their invoices (transaction-microservice).
// Billing answers pending/refused until a test calls BackendStub.approvePayments(true).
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
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.time.ZoneOffset;

final class PaymentsApi {
    private PaymentsApi() {}

    /** Transaction states: waiting for 3-D Secure, started, in progress, finished, refused; a charge's charger pairing with the plugged car, or cancelling the charge. */
    static final int PENDING = 0, STARTED = 1, RUNNING = 2, FINISHED = 3, REFUSED = 4, PAIRING = 5, CANCELLED = 6;
    /** An MB WAY mandate's transaction once the mandate is active. */
    static final int MANDATE_ACTIVE = 2;
    /** A payment method the user can pay with, as the app reads it (the charge and refuel screens offer status 2). */
    static final int METHOD_ACTIVE = 2;

    static void register(BackendStub s) {
        // The seed's finished refuels and charges finish as the stand-in starts (this month's consumption).
        for (JsonElement e : s.list("transactions")) if (str(e.getAsJsonObject(), "finished_at") == null) finish(s, e.getAsJsonObject());
        s.legacy("GET", "transaction-microservice/pay_method/user/([^/]+)/(true|false)", r -> payMethods(s, r.p[0], Boolean.parseBoolean(r.p[1])));
        s.route("POST", "transaction-microservice/api/v1/tokenize/card", r -> tokenize(s, r));
        s.legacy("POST", "payment-microservice/ingenico/session", r -> ingenicoSession(s, r.user));
        s.legacy("POST", "payment-microservice/paymethod/tokenize", r -> ingenicoTokenize(s, r));
        s.legacy("POST", "payment-microservice/paymethod/tokenize/validate", r -> ingenicoValidate(s, r));
        s.legacy("POST", "payment-microservice/paymethod/update", r -> {
            JsonObject sent = obj(obj(r.body, "user"), "pay_method");
            JsonObject m = method(s, r.user, token(r.body));
            if (str(sent, "alias") != null) m.addProperty("alias", str(sent, "alias"));
            if (sent != null && sent.has("is_favorite") && sent.get("is_favorite").getAsBoolean()) {
                for (JsonElement e : s.userList("pay_methods", r.user)) e.getAsJsonObject().addProperty("is_favorite", e == m);
            }
            return ok(null);
        });
        s.open("GET", "payments/3ds/([^/]+)", r -> secure3d(s, r.p[0], r.q("pan")));
        s.open("GET", "payments/result", r -> BackendStub.Res.html("<html><body><h1>" + r.q("nbResponse") + "</h1></body></html>"));
        s.legacy("POST", "transaction-microservice/api/v1/transaction/pay_method/remove", r -> {
            JsonArray methods = s.userList("pay_methods", r.user);
            JsonObject m = method(s, r.user, token(r.body));
            methods.remove(m);
            if (m.get("is_favorite").getAsBoolean() && methods.size() > 0) methods.get(0).getAsJsonObject().addProperty("is_favorite", true);
            return ok(null);
        });
        s.legacy("POST", "transaction-microservice/payment_method/favorite", r -> {
            JsonObject chosen = method(s, r.user, token(r.body));
            for (JsonElement e : s.userList("pay_methods", r.user)) e.getAsJsonObject().addProperty("is_favorite", e == chosen);
            return ok(null);
        });
        s.route("POST", "transaction-microservice/payment_method/add/mbway", r -> addMbway(s, r));
        s.route("POST", "transaction-microservice/payment_method/mandate/status", r -> mbwayStatus(s, r));
        s.legacy("POST", "transaction-microservice/api/v1/transaction/validate", r -> {
            check(s, r.user, r.body);
            JsonObject tx = new JsonObject();
            tx.addProperty("amount", amount(r.body));
            tx.addProperty("status", PENDING);
            return startAnswer(tx, true);
        });
        s.legacy("POST", "transaction-microservice/api/v1/transaction/charge/start", r -> start(s, r, "charge"));
        s.legacy("POST", "transaction-microservice/api/v1/transaction/refuel/start", r -> start(s, r, "refuel"));
        s.legacy("POST", "transaction-microservice/api/v1/transaction/charge/stop", r -> stop(s, r));
        s.route("GET", "settings-microservice/v2/settings/sessions/active", r -> activeSessions(s, r.user));
        s.route("GET", "transaction-microservice/v2/transactions/([^/]+)/invoice", r -> invoice(s, r.user, r.p[0]));
        s.legacy("GET", "transaction-microservice/v2/transactions/([^/]+)/invoice/pdf", r -> invoicePdf(s, r.user, r.p[0]));
        // The invoice's document link, opened in a browser (no session): the PDF itself.
        s.open("GET", "transaction-microservice/v2/transactions/([^/]+)/invoice/document.pdf", r -> invoiceDocument(s, r.p[0]));
        s.legacy("POST", "transaction-microservice/pay_method/transactions", r -> cardTransactions(s, r));
        s.legacy("POST", "transaction-microservice/pfm", r -> pfm(s, r));
    }

    /** Without showTokenized, a method still waiting for its approval (status 0) is left out; expired (4) or to-be-removed (6) ones are listed. */
    private static JsonObject payMethods(BackendStub s, String userId, boolean showTokenized) {
        s.user(userId);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.userList("pay_methods", userId)) {
            if (showTokenized || e.getAsJsonObject().get("status").getAsInt() != 0) out.add(e.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("pay_method", out);
        return ok(data);
    }

    /** The token named by the body: user.pay_method.token, user.bank_card.token, pay_method.token or token. */
    static String token(JsonObject body) {
        JsonObject user = obj(body, "user");
        for (JsonObject holder : new JsonObject[] {obj(user, "pay_method"), obj(user, "bank_card"),
                obj(body, "pay_method"), body}) {
            if (str(holder, "token") != null) return str(holder, "token");
        }
        return null;
    }

    private static JsonObject method(BackendStub s, String user, String token) {
        JsonObject m = token == null ? null : find(s.userList("pay_methods", user), "token", token);
        if (m == null) throw fail(404, "20019", "Unknown payment method " + token);
        return m;
    }

    // ---- card tokenisation and 3-D Secure ----

    /** A card's tokenisation once its 3-D Secure step is approved: the card is linked. */
    static final int CARD_LINKED = 11;

    /**
     * Body: tokenize.info.user_id (the user), sibs_customer.customer_email / sibs_name. Opens a
     * tokenisation whose page is the card form; the card number typed there goes to 3-D Secure.
     */
    private static JsonObject tokenize(BackendStub s, BackendStub.Req r) {
        need(obj(obj(r.body, "tokenize"), "info"), "user_id");
        JsonObject tx = new JsonObject();
        tx.addProperty("id", s.newId("TK-"));
        tx.addProperty("kind", "tokenize");
        tx.addProperty("user", r.user);
        tx.addProperty("status", PENDING);
        tx.addProperty("amount", 0);
        s.list("transactions").add(tx);
        JsonObject data = new JsonObject();
        data.addProperty("html", cardForm(s, str(tx, "id")));
        data.add("transaction", txRef(tx));
        JsonObject out = new JsonObject();
        out.addProperty("response", "ok");
        out.add("data", data);
        return out;
    }

    /** The card form of a tokenisation: the card number goes on to its 3-D Secure step. */
    private static String cardForm(BackendStub s, String txId) {
        return "<html><body><form id=\"f\" method=\"get\" action=\"" + s.baseUrl() + "payments/3ds/" + txId + "\">"
                + "<input name=\"pan\" inputmode=\"numeric\"/><button type=\"submit\">Continuar</button></form></body></html>";
    }

    /**
     * The 3-D Secure step: approved only when a test has called approvePayments(true), else refused.
     * A tokenisation's card number comes from its card form (pan); an approved one links the card.
     */
    private static Object secure3d(BackendStub s, String txId, String pan) {
        JsonObject tx = find(s.list("transactions"), "id", txId);
        if (tx == null) throw fail(404, "404", "Unknown transaction " + txId);
        boolean approved = false;
        if (tx.get("status").getAsInt() == PENDING) {
            if ("tokenize".equals(str(tx, "kind")) && str(tx, "pan") == null) {
                if (pan == null || !pan.replaceAll("\\s", "").matches("\\d{12,19}")) throw fail(400, "20019", "Card number is not valid");
                tx.addProperty("pan", pan.replaceAll("\\s", ""));
            }
            approved = s.paymentsApproved();
            tx.addProperty("status", approved ? STARTED : REFUSED);
            if (approved && "tokenize".equals(str(tx, "kind"))) {
                addCard(s, str(tx, "user"), str(tx, "pan"), str(tx, "alias"));
                tx.addProperty("status", CARD_LINKED);
                s.pushStatus(tx, null);
            } else {
                s.pushStatus(tx, approved ? spendVoucher(s, str(tx, "user"), str(tx, "voucher")) : null);
            }
        }
        return BackendStub.Res.redirect(s.baseUrl() + "payments/result?nbResponse=" + (approved ? "Aprobado" : "Rechazado")
                + "&transaction=" + txId);
    }

    /** A linked card, named by the alias the user gave it, else by its brand and last four digits. */
    private static void addCard(BackendStub s, String user, String pan, String alias) {
        JsonArray methods = s.userList("pay_methods", user);
        JsonObject card = new JsonObject();
        card.addProperty("id", s.newNumber());
        card.addProperty("bin", pan.substring(0, 6));
        card.addProperty("token", s.newId("tok-card-"));
        card.addProperty("balance", 0);
        card.addProperty("currency", "EUR");
        card.addProperty("alias", alias != null ? alias : (pan.startsWith("4") ? "Visa " : pan.startsWith("5") ? "Mastercard " : "Card ") + pan.substring(pan.length() - 4));
        card.addProperty("is_favorite", methods.size() == 0);
        card.addProperty("pan", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        card.addProperty("payment_type", 1);
        card.addProperty("expiration_date", "12/30");
        card.addProperty("brand", pan.startsWith("4") ? "visa" : pan.startsWith("5") ? "mastercard" : "card");
        card.addProperty("bank_card_type", 1);
        card.addProperty("status", METHOD_ACTIVE);
        card.addProperty("is_tokenize", true);
        card.addProperty("location", "PT");
        methods.add(card);
    }

    // ---- card tokenisation through the Online Payments client session ----

    /** A client session for the card form: the payment SDK encrypts the card fields under its id. */
    private static JsonObject ingenicoSession(BackendStub s, String user) {
        JsonObject session = new JsonObject();
        session.addProperty("session_id", s.newId("CS-"));
        session.addProperty("customer_id", user);
        session.addProperty("client_api_url", s.baseUrl() + "payments/client");
        session.addProperty("assert_url", s.baseUrl() + "payments/assets");
        JsonArray tokens = new JsonArray();
        for (JsonElement e : s.userList("pay_methods", user)) {
            if (e.getAsJsonObject().get("payment_type").getAsInt() == 1) tokens.add(str(e.getAsJsonObject(), "token"));
        }
        session.add("tokens", tokens);
        s.userList("client_sessions", user).add(session.deepCopy());
        JsonObject data = new JsonObject();
        data.add("session", session);
        return ok(data);
    }

    /**
     * Body: tokenize.info.encoded_fields (the SDK's prepared fields: Base64 JSON with clientSessionId
     * and paymentValues.cardNumber), alias. Opens a tokenisation waiting for 3-D Secure.
     */
    private static JsonObject ingenicoTokenize(BackendStub s, BackendStub.Req r) {
        JsonObject info = obj(obj(r.body, "tokenize"), "info");
        JsonObject fields;
        try {
            fields = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder()
                    .decode(need(info, "encoded_fields")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "20019", "Card fields are not readable");
        }
        if (find(s.userList("client_sessions", r.user), "session_id", str(fields, "clientSessionId")) == null) {
            throw fail(400, "20019", "Unknown client session");
        }
        JsonObject values = obj(fields, "paymentValues");
        String number = need(values, "cardNumber").replaceAll("\\s", "");
        if (!number.matches("\\d{12,19}")) throw fail(400, "20019", "Card number is not valid");
        JsonObject tx = new JsonObject();
        tx.addProperty("id", s.newId("TK-"));
        tx.addProperty("kind", "tokenize");
        tx.addProperty("user", r.user);
        tx.addProperty("status", PENDING);
        tx.addProperty("pan", number);
        tx.addProperty("alias", str(info, "alias"));
        tx.addProperty("amount", 0);
        s.list("transactions").add(tx);
        JsonObject data = new JsonObject();
        data.add("transaction", txOut(s, tx));
        return ok(data);
    }

    /** Body: transaction.id (back from 3-D Secure). The card it added, or refused when 3-D Secure was not approved. */
    private static JsonObject ingenicoValidate(BackendStub s, BackendStub.Req r) {
        String id = need(obj(r.body, "transaction"), "id");
        JsonObject tx = find(s.list("transactions"), "id", id);
        if (tx == null || !r.user.equals(str(tx, "user")) || !"tokenize".equals(str(tx, "kind"))) throw fail(404, "404", "Unknown transaction " + id);
        if (tx.get("status").getAsInt() != CARD_LINKED) throw fail(402, "20019", "Card was not authorised");
        String pan = str(tx, "pan");
        JsonObject card = null;
        for (JsonElement e : s.userList("pay_methods", r.user)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("payment_type").getAsInt() == 1 && (pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4)).equals(str(m, "pan"))) card = m;
        }
        JsonObject data = new JsonObject();
        data.add("card_data", card == null ? JsonNull.INSTANCE : card.deepCopy());
        return ok(data);
    }

    // ---- MB WAY ----

    /** Body: phone_number as "351#912345678", is_mandate. The mandate stays pending until approved. */
    private static JsonObject addMbway(BackendStub s, BackendStub.Req r) {
        String phone = need(r.body, "phone_number");
        if (!phone.matches("\\d{1,4}#\\d{6,12}")) throw fail(400, "20002", "Phone number is not valid");
        JsonArray methods = s.userList("pay_methods", r.user);
        JsonObject m = find(methods, "alias", phone);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", s.newNumber());
            m.addProperty("token", s.newId("tok-mbw-"));
            m.addProperty("alias", phone);
            m.addProperty("is_favorite", methods.size() == 0);
            m.addProperty("payment_type", 2);
            m.addProperty("status", 0);
            m.addProperty("currency", "EUR");
            m.addProperty("location", "PT");
            m.addProperty("mandate_id", s.newId("MD-"));
            methods.add(m);
        }
        m.add("mandate", mandate(s, m, "PEND"));
        JsonObject tx = new JsonObject();
        tx.addProperty("id", s.newId("MB-"));
        tx.addProperty("status", PENDING);
        JsonObject kept = tx.deepCopy();
        // The add answer's status: 2, the request went to the MB WAY app and its approval follows (the app
        // waits on the socket); 11, the phone's mandate is already active.
        tx.addProperty("status", m.get("status").getAsInt() == 1 ? 11 : 2);
        kept.addProperty("kind", "mbway");
        kept.addProperty("user", r.user);
        kept.addProperty("method", str(m, "token"));
        kept.addProperty("amount", 0);
        s.list("transactions").add(kept);
        JsonObject payMethod = new JsonObject();
        payMethod.addProperty("token", str(m, "token"));
        JsonObject user = new JsonObject();
        user.addProperty("id", r.user);
        user.add("pay_method", payMethod);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.addProperty("notification_time", 120);
        data.add("transaction", tx);
        JsonObject out = new JsonObject();
        out.addProperty("response", "ok");
        out.add("data", data);
        return out;
    }

    /** Body: phone_number (or a token). Active once a test has approved payments, pending before. */
    private static JsonObject mbwayStatus(BackendStub s, BackendStub.Req r) {
        String phone = str(r.body, "phone_number");
        JsonObject m = phone != null ? find(s.userList("pay_methods", r.user), "alias", phone) : null;
        if (m == null) m = method(s, r.user, token(r.body));
        if (str(obj(m, "mandate"), "mandate_status").equals("PEND") && s.paymentsApproved()) {
            m.add("mandate", mandate(s, m, "ACTV"));
            m.addProperty("status", METHOD_ACTIVE);
        }
        // What is left of the mandate is counted at each ask.
        JsonObject mandate = mandate(s, m, str(obj(m, "mandate"), "mandate_status"));
        JsonObject status = new JsonObject();
        status.addProperty("code", str(mandate, "mandate_status"));
        status.addProperty("amount", mandate.get("total_remaining").getAsDouble());
        JsonObject data = new JsonObject();
        data.add("status", status);
        data.add("mandate", mandate.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("response", "ok");
        out.add("data", data);
        return out;
    }

    /**
     * The MB WAY app's answer to the mandate of transaction [txId]: once a test has approved payments,
     * the mandate turns active and the transaction takes status 2 (what the app reads as an MB WAY
     * method added); before that it stays pending. Returns the transaction when it changed.
     */
    static JsonObject settleMandate(BackendStub s, String txId) {
        JsonObject tx = find(s.list("transactions"), "id", txId);
        if (tx == null || !"mbway".equals(str(tx, "kind")) || tx.get("status").getAsInt() != PENDING || !s.paymentsApproved()) return null;
        JsonObject m = method(s, str(tx, "user"), str(tx, "method"));
        m.add("mandate", mandate(s, m, "ACTV"));
        m.addProperty("status", METHOD_ACTIVE);
        tx.addProperty("status", MANDATE_ACTIVE);
        return tx;
    }

    /** The mandate's limit is the largest payment the app asks for (the settings' refuel or charge maximum); what is left of it, the limit less what the method has paid. */
    private static JsonObject mandate(BackendStub s, JsonObject method, String state) {
        JsonObject settings = s.db.getAsJsonObject("settings").getAsJsonObject("global_settings");
        double max = Math.max(settings.get("max_refuel_amount").getAsDouble(), settings.get("max_charge_amount").getAsDouble());
        double paid = 0;
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            if (str(method, "token").equals(str(tx, "token")) && tx.has("gross")) paid += tx.get("gross").getAsDouble() - tx.get("discount").getAsDouble();
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("currency", "EUR");
        limit.addProperty("value", max);
        JsonObject m = new JsonObject();
        m.add("amount_limit", limit);
        m.addProperty("mandate_expiration_date", "2030-12-31");
        m.addProperty("mandate_id", str(method, "mandate_id"));
        m.addProperty("mandate_status", state);
        m.addProperty("mandate_type", "SUBSCRIPTION");
        m.addProperty("total_remaining", "ACTV".equals(state) ? round(Math.max(0, max - paid)) : 0.0);
        return m;
    }

    // ---- charge and refuel transactions ----

    static boolean busyEvse(BackendStub s, String evseId) {
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            int st = tx.get("status").getAsInt();
            if (evseId.equals(str(tx, "evse_id")) && (st == STARTED || st == PAIRING || st == RUNNING)) return true;
        }
        return false;
    }

    /** The refuel or charge transaction [txId], once it is past its payment (started, running, finished or refused); else null. */
    static JsonObject underway(BackendStub s, String txId) {
        JsonObject tx = find(s.list("transactions"), "id", txId);
        boolean followed = tx != null && ("refuel".equals(str(tx, "kind")) || "charge".equals(str(tx, "kind")));
        return followed && tx.get("status").getAsInt() != PENDING ? tx : null;
    }

    /** The charge on [evseId] in state [from] moves to [to] (its charger saw the car plugged in, or paired with it), or is refused as its session starts; returns it, or null when none waits there. */
    static JsonObject chargerStep(BackendStub s, String evseId, int from, int to) {
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            if (evseId.equals(str(tx, "evse_id")) && tx.get("status").getAsInt() == from) {
                // With the car plugged in the charger starts its session, and the bank is asked to hold the
                // charge's amount: a card with less than that available (cents) refuses it, and the charge ends there.
                JsonObject card = to == PAIRING ? find(s.userList("pay_methods", str(tx, "user")), "token", str(tx, "token")) : null;
                boolean refused = card != null && card.has("available") && card.get("available").getAsInt() < tx.get("amount").getAsInt();
                // A charge its charger stops as it runs has had the car plugged in too.
                if (refused || from == RUNNING) tx.addProperty("plugged", true);
                if (to == RUNNING) tx.addProperty("running_since", System.currentTimeMillis());
                tx.addProperty("status", refused ? REFUSED : to);
                return tx;
            }
        }
        return null;
    }

    /** A charge that the charger of [evseId] starts for the owner of the activated RFID card [uid] (its EVSE reports it as the card's); null when no user holds the card activated. */
    static JsonObject rfidStart(BackendStub s, String uid, String evseId) {
        JsonObject byUser = s.db.getAsJsonObject("rfid_cards");
        for (String user : byUser.keySet()) {
            JsonObject card = find(byUser.getAsJsonArray(user), "uid", uid);
            if (card == null || !"activated".equals(str(card, "status"))) continue;
            JsonObject cp = StationsApi.chargePointRecord(s, evseId);
            JsonObject tx = new JsonObject();
            tx.addProperty("id", s.newId("TX-"));
            tx.addProperty("kind", "charge");
            tx.addProperty("user", user);
            tx.addProperty("order", s.newId("ORD-"));
            tx.addProperty("amount", 0);
            tx.addProperty("rfid_uid", uid);
            tx.addProperty("created_at", now());
            tx.addProperty("evse_id", evseId);
            tx.addProperty("station_id", str(cp, "station_id"));
            tx.addProperty("operator_id", cp.get("charge_operator_id").getAsInt());
            tx.addProperty("status", STARTED);
            s.list("transactions").add(tx);
            return charger(s, tx);
        }
        return null;
    }

    /** Stops the user's charge that the request names (its session, else its EVSE): it finishes, with what it cost. */
    private static JsonObject stop(BackendStub s, BackendStub.Req r) {
        String session = str(r.body, "session_id");
        String evseId = str(r.body, "evse_id");
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            int st = tx.get("status").getAsInt();
            boolean named = ("S-" + str(tx, "id")).equals(session) || (evseId != null && evseId.equals(str(tx, "evse_id")));
            if (named && r.user.equals(str(tx, "user")) && "charge".equals(str(tx, "kind")) && (st == STARTED || st == PAIRING || st == RUNNING)) {
                tx.addProperty("status", FINISHED);
                finish(s, tx);
                s.pushStatus(tx, null);
                return startAnswer(txOut(s, tx), true);
            }
        }
        throw fail(404, "20015", "No charge to stop");
    }

    private static int amount(JsonObject body) {
        JsonObject tx = obj(body, "transaction");
        return tx != null && tx.has("amount") && !tx.get("amount").isJsonNull() ? tx.get("amount").getAsInt() : 3000;
    }

    /** Checks the start request: the EVSE or pump, the payment method and the voucher. Returns the method. */
    private static JsonObject check(BackendStub s, String user, JsonObject body) {
        JsonObject evse = obj(body, "evse");
        JsonObject pump = obj(body, "pump");
        if (evse != null) {
            String evseId = need(evse, "id");
            StationsApi.chargePointRecord(s, evseId);
            if (busyEvse(s, evseId)) throw fail(409, "20014", "Charger is busy");
        } else if (pump != null) {
            String stationId = str(body, "es") != null && !str(body, "es").isEmpty() ? str(body, "es") : need(body, "station_id");
            JsonObject station = StationsApi.stationRecord(s, stationId);
            JsonObject p = find(station.getAsJsonArray("pumps"), "id", need(pump, "id"));
            if (p == null || !"ONLINE".equals(str(p, "control"))) throw fail(409, "700", "Pump is not available");
        } else {
            throw fail(400, "400", "evse or pump is required");
        }
        JsonObject method = method(s, user, token(body));
        if (method.get("status").getAsInt() != METHOD_ACTIVE) throw fail(409, "20019", "Payment method is not active");
        String voucher = str(obj(obj(body, "user"), "voucher"), "id");
        if (voucher != null) {
            JsonObject v = find(s.userList("vouchers", user), "id", voucher);
            if (v == null) throw fail(404, "40045", "Unknown voucher " + voucher);
            if (v.get("used").getAsBoolean()) throw fail(409, "40045", "Voucher already used");
        }
        return method;
    }

    private static JsonObject start(BackendStub s, BackendStub.Req r, String type) {
        JsonObject method = check(s, r.user, r.body);
        JsonObject tx = new JsonObject();
        tx.addProperty("id", s.newId("TX-"));
        tx.addProperty("kind", type);
        tx.addProperty("user", r.user);
        tx.addProperty("order", s.newId("ORD-"));
        tx.addProperty("amount", amount(r.body));
        tx.addProperty("token", str(method, "token"));
        tx.addProperty("voucher", str(obj(obj(r.body, "user"), "voucher"), "id"));
        tx.addProperty("created_at", now());
        JsonObject evse = obj(r.body, "evse");
        if (evse != null) {
            JsonObject cp = StationsApi.chargePointRecord(s, str(evse, "id"));
            tx.addProperty("evse_id", str(evse, "id"));
            tx.addProperty("station_id", str(cp, "station_id"));
            tx.addProperty("operator_id", cp.get("charge_operator_id").getAsInt());
            charger(s, tx);
        } else {
            tx.addProperty("station_id", str(r.body, "es") != null && !str(r.body, "es").isEmpty() ? str(r.body, "es") : str(r.body, "station_id"));
            tx.addProperty("pump_id", obj(r.body, "pump").get("id").getAsInt());
            JsonObject nozzle = obj(obj(r.body, "pump"), "nozzle");
            JsonObject n = nozzle == null ? null : find(find(StationsApi.stationRecord(s, str(tx, "station_id")).getAsJsonArray("pumps"), "id", str(obj(r.body, "pump"), "id")).getAsJsonArray("nozzles"), "id", str(nozzle, "id"));
            tx.addProperty("product_name", n == null ? null : str(n, "product_name"));
        }
        // A card marked three_ds always goes through its 3-D Secure page, which the test's approval decides.
        boolean approved = s.paymentsApproved() && !(method.has("three_ds") && method.get("three_ds").getAsBoolean());
        tx.addProperty("status", approved ? STARTED : PENDING);
        JsonObject spent = approved ? spendVoucher(s, r.user, str(tx, "voucher")) : null;
        s.list("transactions").add(tx);
        s.pushStatus(tx, spent);
        return startAnswer(txOut(s, tx), approved);
    }

    private static JsonObject txOut(BackendStub s, JsonObject tx) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(tx, "id"));
        out.addProperty("order", str(tx, "order"));
        out.addProperty("amount", tx.get("amount").getAsInt());
        boolean pending = tx.get("status").getAsInt() == PENDING;
        boolean charge = "charge".equals(str(tx, "kind"));
        // A charge waiting for its 3-D Secure answers 1 (started), on which the charge screen opens its page and waits on the status socket.
        out.addProperty("status", pending && charge ? STARTED : tx.get("status").getAsInt());
        JsonObject pm = new JsonObject();
        pm.addProperty("token", str(tx, "token"));
        String url = s.baseUrl() + "payments/3ds/" + str(tx, "id");
        // The charge screen shows its pay method's redirect_url in its web view as a page: the bank's, whose button goes to the 3-D Secure step.
        pm.addProperty("redirect_url", pending && charge ? "<html><body><form method=\"get\" action=\"" + url + "\"><button type=\"submit\">Autorizar</button></form></body></html>" : null);
        out.add("pay_method", pm);
        out.addProperty("redirect_url", pending ? url : null);
        out.addProperty("url", pending ? url : null);
        return out;
    }

    private static JsonObject startAnswer(JsonObject tx, boolean authorised) {
        JsonObject auth = new JsonObject();
        auth.addProperty("session_id", str(tx, "id") == null ? "" : "S-" + str(tx, "id"));
        auth.addProperty("result", authorised);
        auth.addProperty("cpo_generated_id", "");
        auth.addProperty("hubject_error_code", authorised ? "" : "PAYMENT_PENDING");
        auth.addProperty("hubject_error_description", authorised ? "" : "Waiting for 3-D Secure");
        JsonObject data = new JsonObject();
        data.add("transaction", tx);
        data.add("authorization_result", auth);
        return ok(data);
    }

    private static JsonObject txRef(JsonObject tx) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", str(tx, "id"));
        ref.addProperty("status", tx.get("status").getAsInt());
        return ref;
    }

    /** Marks the voucher used; returns it, or null when there is none. */
    private static JsonObject spendVoucher(BackendStub s, String user, String voucher) {
        if (voucher == null) return null;
        JsonObject v = find(s.userList("vouchers", user), "id", voucher);
        if (v != null) v.addProperty("used", true);
        return v;
    }

    /** Lists the user's started, pairing and running sessions, then moves each one state on (started, running, finished; pairing, running). */
    private static JsonObject activeSessions(BackendStub s, String user) {
        JsonArray sessions = new JsonArray();
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            int st = tx.get("status").getAsInt();
            if (!user.equals(str(tx, "user")) || (st != STARTED && st != PAIRING && st != RUNNING) || "tokenize".equals(str(tx, "kind")) || "mbway".equals(str(tx, "kind"))) continue;
            JsonObject session = new JsonObject();
            session.addProperty("id", "S-" + str(tx, "id"));
            session.addProperty("transaction_id", str(tx, "id"));
            session.addProperty("type", str(tx, "kind"));
            JsonObject charge = null, refuel = null;
            if (tx.has("operator_id")) {
                charge = new JsonObject();
                charge.addProperty("operator_id", tx.get("operator_id").getAsInt());
            } else {
                refuel = new JsonObject();
                refuel.addProperty("pump_id", tx.get("pump_id").getAsInt());
            }
            session.add("charge_data", charge == null ? JsonNull.INSTANCE : charge);
            session.add("refuel_data", refuel == null ? JsonNull.INSTANCE : refuel);
            session.addProperty("updated_at", now());
            sessions.add(session);
            int next = st == PAIRING ? RUNNING : st + 1;
            tx.addProperty("status", next);
            if (next == RUNNING) tx.addProperty("running_since", System.currentTimeMillis());
            if (next == FINISHED) finish(s, tx);
            s.pushStatus(tx, null);
        }
        JsonObject out = new JsonObject();
        out.add("sessions", sessions);
        return out;
    }

    /** The seed's charger of the charge [tx]: its price per kWh (its first product's; 0 with none) and power (kW) go with the charge. */
    static JsonObject charger(BackendStub s, JsonObject tx) {
        JsonObject e = find(StationsApi.chargePointRecord(s, str(tx, "evse_id")).getAsJsonArray("evses"), "id", str(tx, "evse_id"));
        JsonArray prices = e.getAsJsonArray("products_details");
        tx.addProperty("price_per_unit", prices.size() > 0 ? prices.get(0).getAsJsonObject().get("price_per_unit").getAsDouble() : 0);
        tx.addProperty("power", Double.parseDouble(str(e, "kwh_capacity")));
        return tx;
    }

    /** The charger's meter of the running charge [tx] counts the energy it has taken so far (kWh): its power for the time it has run. */
    static JsonObject meter(JsonObject tx) {
        tx.addProperty("metered", Math.round(tx.get("power").getAsDouble() * (System.currentTimeMillis() - tx.get("running_since").getAsLong()) / 3600.0) / 1000.0);
        return tx;
    }

    /** A refuel fills the amount asked at its fuel's price at the station (the seed's nozzle price); a charge takes what its charger's meter last counted (none before it ran) at its charger's price. */
    private static void finish(BackendStub s, JsonObject tx) {
        boolean charge = "charge".equals(str(tx, "kind"));
        double price = charge ? charger(s, tx).get("price_per_unit").getAsDouble() : fuelPrice(s, tx);
        double quantity = charge ? (tx.has("metered") ? tx.get("metered").getAsDouble() : 0) : round(tx.get("amount").getAsInt() / 100.0 / price);
        double gross = charge ? Math.round(quantity * price * 100) / 100.0 : tx.get("amount").getAsInt() / 100.0;
        double discount = 0;
        JsonObject v = str(tx, "voucher") == null ? null : find(s.userList("vouchers", str(tx, "user")), "id", str(tx, "voucher"));
        if (v != null) {
            discount = Math.min(gross, v.get("current_value").getAsDouble());
            v.addProperty("paid_value", discount);
            v.addProperty("current_value", 0.0);
        }
        tx.addProperty("quantity", quantity);
        tx.addProperty("gross", gross);
        tx.addProperty("discount", discount);
        tx.addProperty("finished_at", now());
    }

    /** The price per litre of the refuel's fuel at its station: its nozzle's, else the pump's first fuel's when the refuel names none. */
    private static double fuelPrice(BackendStub s, JsonObject tx) {
        JsonArray nozzles = find(StationsApi.stationRecord(s, str(tx, "station_id")).getAsJsonArray("pumps"), "id", str(tx, "pump_id")).getAsJsonArray("nozzles");
        JsonObject n = str(tx, "product_name") == null ? null : find(nozzles, "product_name", str(tx, "product_name"));
        return (n != null ? n : nozzles.get(0).getAsJsonObject()).get("price").getAsDouble();
    }

    /** The invoice as a one-page PDF document (Base64), with the invoice's number, issuer, station and total. */
    private static JsonObject invoicePdf(BackendStub s, String user, String txId) {
        JsonObject inv = invoice(s, user, txId);
        JsonObject document = new JsonObject();
        document.addProperty("pdf", Base64.getEncoder().encodeToString(pdf(inv).getBytes(StandardCharsets.ISO_8859_1)));
        document.addProperty("pdf_name", str(inv, "invoice_number") + ".pdf");
        JsonObject data = new JsonObject();
        data.add("invoice", document);
        return ok(data);
    }

    /** The invoice's document (its link's target) as a PDF file. */
    private static BackendStub.Res invoiceDocument(BackendStub s, String txId) {
        JsonObject tx = find(s.list("transactions"), "id", txId);
        if (tx == null) throw fail(404, "404", "Unknown transaction " + txId);
        BackendStub.Res res = new BackendStub.Res();
        res.type = "application/pdf";
        res.body = pdf(invoice(s, str(tx, "user"), txId));
        return res;
    }

    private static String pdf(JsonObject inv) {
        String[] lines = {"Invoice " + str(inv, "invoice_number"), str(inv, "cia") + " " + str(inv, "cif"),
                String.valueOf(str(obj(inv, "station"), "name")), "Total " + inv.get("total").getAsInt() / 100.0 + " EUR"};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    private static JsonObject invoice(BackendStub s, String user, String txId) {
        JsonObject tx = find(s.list("transactions"), "id", txId);
        if (tx == null || !user.equals(str(tx, "user")) || "tokenize".equals(str(tx, "kind"))) throw fail(404, "404", "Unknown transaction " + txId);
        // A cashier payment is done once the till's charge is accepted; it names no station.
        if (tx.get("status").getAsInt() != ("cashier".equals(str(tx, "kind")) ? CashierApi.ACCEPTED : FINISHED)) throw fail(409, "30001", "Transaction is not finished");
        JsonObject defaults = s.db.getAsJsonObject("invoice_defaults");
        double gross = tx.get("gross").getAsDouble();
        double discount = tx.get("discount").getAsDouble();
        double rate = defaults.get("tax_rate").getAsDouble();
        double total = round(gross - discount);
        double subtotal = round(total / (1 + rate));
        boolean charge = "charge".equals(str(tx, "kind"));
        boolean cashier = "cashier".equals(str(tx, "kind"));
        JsonObject tax = new JsonObject();
        tax.addProperty("type", "VAT");
        tax.addProperty("name", str(defaults, "tax_name"));
        tax.addProperty("value", rate * 100);
        tax.addProperty("amount", round(total - subtotal));
        JsonObject station = new JsonObject();
        station.addProperty("id", str(tx, "station_id"));
        JsonObject place = str(tx, "station_id") == null ? null : charge ? StationsApi.chargePointRecord(s, str(tx, "station_id")) : StationsApi.stationRecord(s, str(tx, "station_id"));
        station.addProperty("name", str(place, charge ? "station_name" : "name"));
        station.addProperty("address", charge ? str(place, "station_address") : str(obj(place, "address"), "city"));
        JsonObject method = find(s.userList("pay_methods", user), "token", str(tx, "token"));
        JsonObject pay = new JsonObject();
        pay.addProperty("id", method == null ? 0 : method.get("id").getAsInt());
        pay.addProperty("type", method == null ? 1 : method.get("payment_type").getAsInt());
        pay.addProperty("alias", method == null ? null : str(method, "alias"));
        pay.addProperty("token", str(tx, "token"));
        pay.addProperty("mbway", method != null && method.get("payment_type").getAsInt() == 2);
        JsonObject product = new JsonObject();
        product.addProperty("category", charge || cashier ? 2 : 1);
        product.addProperty("amount", (int) Math.round(total * 100));
        product.addProperty("gross_amount", (int) Math.round(gross * 100));
        product.add("tax", tax.deepCopy());
        JsonObject productAmount = new JsonObject();
        productAmount.addProperty("others", charge ? (int) Math.round(total * 100) : 0);
        productAmount.addProperty("fuel", charge ? 0 : (int) Math.round(total * 100));
        JsonArray discounts = new JsonArray();
        if (discount > 0) {
            JsonObject d = new JsonObject();
            d.addProperty("id", 1);
            d.addProperty("description", "Voucher " + str(tx, "voucher"));
            d.addProperty("amount", cents(discount));
            d.addProperty("created_at", str(tx, "finished_at"));
            discounts.add(d);
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("invoice_number", "FT-" + txId);
        inv.addProperty("cia", str(defaults, "cia"));
        inv.addProperty("cif", str(defaults, "cif"));
        inv.add("station", station);
        inv.addProperty("operation_type", charge ? 2 : cashier ? 4 : 1);
        inv.addProperty("tax_name", str(defaults, "tax_name"));
        // The invoice's amounts in cents, as the products' and as the app's invoice keeps them.
        inv.addProperty("tax_amount", cents(total - subtotal));
        inv.addProperty("gross_amount", cents(gross));
        inv.addProperty("total", cents(total));
        inv.addProperty("subtotal", cents(subtotal));
        inv.addProperty("total_of_pay", cents(total));
        inv.addProperty("total_discount", cents(discount));
        inv.addProperty("total_discount_with_points", 0);
        inv.addProperty("points_used_amount", 0);
        inv.addProperty("net_points_used_quantity", 0);
        inv.addProperty("number_of_points_earned", (int) total);
        inv.addProperty("net_points_earned", (int) total);
        inv.addProperty("state_bonus", 0);
        inv.addProperty("country_code", "PT");
        inv.addProperty("cash_payment", false);
        inv.addProperty("created_at", OffsetDateTime.parse(str(tx, "finished_at")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        inv.add("tax", taxes);
        inv.add("pay_method", pay);
        inv.add("discounts", discounts);
        inv.add("product_amount", productAmount);
        JsonArray products = new JsonArray();
        products.add(product);
        inv.add("products", products);
        inv.addProperty("subscription_discounts", 0.0);
        JsonObject v = str(tx, "voucher") == null ? null : find(s.userList("vouchers", user), "id", str(tx, "voucher"));
        JsonObject voucher = v == null ? null : copy(v);
        if (voucher != null) {
            // What the voucher paid, in cents as the invoice's other amounts; on a charge, the energy it paid for.
            voucher.addProperty("paid_value", cents(discount));
            if (charge && gross > 0) voucher.addProperty("kwh_used", round(discount * tx.get("quantity").getAsDouble() / gross));
        }
        inv.add("voucher", voucher == null ? JsonNull.INSTANCE : voucher);
        inv.add("subscription_details", JsonNull.INSTANCE);
        JsonObject document = new JsonObject();
        document.addProperty("pdf", s.baseUrl() + "transaction-microservice/v2/transactions/" + txId + "/invoice/document.pdf");
        inv.add("document", document);
        if (charge) {
            // The charge's plug: its type and number, the energy charged and its price.
            JsonObject e = find(place.getAsJsonArray("evses"), "id", str(tx, "evse_id"));
            JsonObject evse = new JsonObject();
            evse.addProperty("plug", e.getAsJsonArray("plugs").get(0).getAsString());
            evse.addProperty("plug_number", Integer.parseInt(str(e, "plug_number")));
            evse.addProperty("kwh_consumed", String.valueOf(tx.get("quantity").getAsDouble()));
            evse.addProperty("unit_measurement", "kWh");
            evse.addProperty("price_per_unit", tx.get("price_per_unit").getAsDouble());
            inv.add("evse", evse);
        } else if (!cashier) {
            // The refuel's pump and fuel, the litres filled and their price.
            JsonObject refuel = new JsonObject();
            refuel.addProperty("pump_id", tx.get("pump_id").getAsInt());
            refuel.addProperty("product_name", str(tx, "product_name"));
            refuel.addProperty("fuel_liters", tx.get("quantity").getAsDouble());
            refuel.addProperty("price_per_liter", round(gross / tx.get("quantity").getAsDouble()));
            inv.add("refuel_details", refuel);
        }
        return inv;
    }

    // ---- consumption: a payment method's finished refuels and charges, and its year by month ----

    /** The user's finished refuels and charges (seeded ones finished when the stand-in started). */
    private static java.util.List<JsonObject> finished(BackendStub s, String user, String token) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            String kind = str(tx, "kind");
            if (!user.equals(str(tx, "user")) || tx.get("status").getAsInt() != FINISHED || (token != null && !token.equals(str(tx, "token")))) continue;
            if (!"refuel".equals(kind) && !"charge".equals(kind)) continue;
            out.add(tx);
        }
        return out;
    }

    private static long millis(JsonObject tx) {
        return OffsetDateTime.parse(str(tx, "finished_at")).toInstant().toEpochMilli();
    }

    /** Body: filter.id_user, filter.token, filter.start_date / end_date (epoch ms): the card's transactions in that range, newest first. */
    private static JsonObject cardTransactions(BackendStub s, BackendStub.Req r) {
        JsonObject filter = obj(r.body, "filter");
        String user = need(filter, "id_user");
        long from = filter.has("start_date") && !filter.get("start_date").isJsonNull() ? filter.get("start_date").getAsLong() : Long.MIN_VALUE;
        long to = filter.has("end_date") && !filter.get("end_date").isJsonNull() ? filter.get("end_date").getAsLong() : Long.MAX_VALUE;
        java.util.List<JsonObject> txs = finished(s, user, str(filter, "token"));
        txs.sort((a, b) -> Long.compare(millis(b), millis(a)));
        JsonArray out = new JsonArray();
        for (JsonObject tx : txs) {
            long at = millis(tx);
            if (at < from || at > to) continue;
            boolean charge = "charge".equals(str(tx, "kind"));
            int cents = (int) Math.round((tx.get("gross").getAsDouble() - tx.get("discount").getAsDouble()) * 100);
            JsonObject t = new JsonObject();
            t.addProperty("id", str(tx, "id"));
            t.addProperty("status", 11);
            t.addProperty("operation_type", charge ? 2 : 1);
            t.addProperty("amount", cents);
            t.addProperty("total_of_pay", cents);
            t.addProperty("ts_insert", at);
            t.addProperty("is_transaction", true);
            JsonObject pm = new JsonObject();
            pm.addProperty("token", str(tx, "token"));
            t.add("pay_method", pm);
            JsonObject details = new JsonObject();
            if (charge) {
                JsonObject evse = new JsonObject();
                evse.addProperty("id", str(tx, "evse_id"));
                evse.addProperty("kwh_consumed", String.valueOf(tx.get("quantity").getAsDouble()));
                evse.addProperty("evse_address", str(StationsApi.chargePointRecord(s, str(tx, "station_id")), "station_address"));
                details.add("evse", evse);
            } else {
                details.addProperty("fuel_liters", tx.get("quantity").getAsDouble());
                details.addProperty("price_per_liter", round(tx.get("gross").getAsDouble() / tx.get("quantity").getAsDouble()));
            }
            t.add(charge ? "charge_details" : "refuel_details", details);
            out.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("transactions", out);
        return ok(data);
    }

    /** Body: pfm.user_id, pfm.token, pfm.year: the card's spending in that year by month (cents, litres, kWh). */
    private static JsonObject pfm(BackendStub s, BackendStub.Req r) {
        JsonObject filter = obj(r.body, "pfm");
        String user = need(filter, "user_id");
        int year = filter.get("year").getAsInt();
        JsonObject[] months = new JsonObject[13];
        int total = 0;
        for (JsonObject tx : finished(s, user, str(filter, "token"))) {
            OffsetDateTime at = OffsetDateTime.parse(str(tx, "finished_at"));
            if (at.getYear() != year) continue;
            int m = at.getMonthValue();
            if (months[m] == null) {
                months[m] = new JsonObject();
                months[m].addProperty("month", m);
                for (String k : new String[] {"charge_amount", "refuel_amount", "kwh_consumed", "fuel_liters", "total_of_month"}) months[m].addProperty(k, 0);
            }
            boolean charge = "charge".equals(str(tx, "kind"));
            int cents = (int) Math.round((tx.get("gross").getAsDouble() - tx.get("discount").getAsDouble()) * 100);
            String amount = charge ? "charge_amount" : "refuel_amount";
            String quantity = charge ? "kwh_consumed" : "fuel_liters";
            months[m].addProperty(amount, months[m].get(amount).getAsInt() + cents);
            months[m].addProperty(quantity, months[m].get(quantity).getAsDouble() + tx.get("quantity").getAsDouble());
            months[m].addProperty("total_of_month", months[m].get("total_of_month").getAsInt() + cents);
            total += cents;
        }
        JsonArray monthly = new JsonArray();
        for (JsonObject m : months) if (m != null) monthly.add(m);
        JsonObject p = new JsonObject();
        p.add("monthly_consumption", monthly);
        p.addProperty("year", year);
        p.addProperty("total_amount", total);
        p.addProperty("total_all_amount", total);
        JsonObject data = new JsonObject();
        data.add("pfm", p);
        return ok(data);
    }

    private static int cents(double euros) {
        return (int) Math.round(euros * 100);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString();
    }
}
