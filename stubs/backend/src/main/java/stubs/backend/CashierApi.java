// Stand-in routes of paying at the shop's cashier: the app asks for a QR that opens a cashier
// transaction (paid with a card of the user's, or in cash), the shop's till scans it and charges
// it (BackendStub.payAtCashier, the till's side), and the status socket tells the app how it ended:
// 11 accepted, or 8 denied when billing refuses the card (it refuses until a test approves payments).
// A paid one's refund QR, scanned by the till (BackendStub.refundAtCashier), returns it: 14 refunded.
package stubs.backend;

import static stubs.backend.BackendStub.find;
import static stubs.backend.BackendStub.obj;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CashierApi {
    /** A cashier QR's life, in minutes. */
    static final int QR_VALID_MINUTES = 5;
    static final int WAITING = 1, DENIED = 8, ACCEPTED = 11, REFUNDED = 14;

    private CashierApi() {
    }

    static void register(BackendStub s) {
        s.legacy("POST", "transaction-microservice/v2/transactions/qr", r -> qr(s, r));
        s.legacy("POST", "transaction-microservice/v2/transactions/qr/return", r -> returnQr(s, r));
    }

    /** Opens the user's cashier transaction and its QR: a card of the user's pays it, or the till takes cash. */
    private static JsonObject qr(BackendStub s, BackendStub.Req r) {
        JsonObject request = r.body.has("request") ? obj(r.body, "request") : r.body;
        JsonObject user = obj(request, "user");
        if (user == null || !r.user.equals(str(user, "id"))) throw BackendStub.fail(403, "20001", "Not this user's payment");
        boolean cash = obj(request, "transaction") != null && obj(request, "transaction").has("cash_payment")
                && obj(request, "transaction").get("cash_payment").getAsBoolean();
        String token = str(obj(user, "pay_method"), "token");
        if (!cash && (token == null || find(s.userList("pay_methods", r.user), "token", token) == null)) {
            throw BackendStub.fail(400, "20010", "Unknown payment method");
        }
        JsonObject tx = new JsonObject();
        tx.addProperty("id", s.newId("TX-"));
        tx.addProperty("kind", "cashier");
        tx.addProperty("user", r.user);
        tx.addProperty("token", token);
        tx.addProperty("cash", cash);
        tx.addProperty("voucher", str(obj(user, "voucher"), "id"));
        tx.addProperty("qr", s.newId("QR-"));
        tx.addProperty("amount", 0);
        tx.addProperty("status", WAITING);
        s.list("transactions").add(tx);
        JsonObject txOut = new JsonObject();
        txOut.addProperty("id", str(tx, "id"));
        JsonObject qr = new JsonObject();
        qr.addProperty("id", str(tx, "qr"));
        qr.addProperty("valid_minutes", s.cashierQrMinutes);
        JsonObject data = new JsonObject();
        data.add("transaction", txOut);
        data.add("qr", qr);
        return ok(data);
    }

    /** A refund's QR for a paid cashier transaction of the user's: the till scans it to return the payment. */
    private static JsonObject returnQr(BackendStub s, BackendStub.Req r) {
        JsonObject request = r.body.has("request") ? obj(r.body, "request") : r.body;
        if (!r.user.equals(str(request, "user_id"))) throw BackendStub.fail(403, "20001", "Not this user's payment");
        JsonObject paid = find(s.list("transactions"), "id", str(request, "transaction_id"));
        if (paid == null || !r.user.equals(str(paid, "user")) || !"cashier".equals(str(paid, "kind")) || paid.get("status").getAsInt() != ACCEPTED) {
            throw BackendStub.fail(404, "20015", "No paid cashier payment to return");
        }
        if (str(paid, "return_qr") == null) paid.addProperty("return_qr", s.newId("QR-"));
        JsonObject txOut = new JsonObject();
        txOut.addProperty("id", str(paid, "id"));
        JsonObject qr = new JsonObject();
        qr.addProperty("id", str(paid, "return_qr"));
        qr.addProperty("valid_minutes", QR_VALID_MINUTES);
        JsonObject data = new JsonObject();
        data.add("transaction", txOut);
        data.add("qr", qr);
        return ok(data);
    }

    /** The till scans [qr] and charges [amount] cents: cash is taken, a card is charged as billing allows. */
    static JsonObject pay(BackendStub s, String qr, int amount) {
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            if (qr.equals(str(tx, "qr")) && tx.get("status").getAsInt() == WAITING) {
                tx.addProperty("amount", amount);
                boolean paid = tx.get("cash").getAsBoolean() || s.paymentsApproved();
                tx.addProperty("status", paid ? ACCEPTED : DENIED);
                tx.addProperty("gross", amount / 100.0);
                tx.addProperty("discount", 0.0);
                tx.addProperty("finished_at", PaymentsApi.now());
                return tx;
            }
        }
        throw new IllegalStateException("No cashier QR " + qr + " waiting");
    }

    /** The till scans the refund QR [qr] of a paid cashier transaction and returns its payment. */
    static JsonObject refund(BackendStub s, String qr) {
        for (JsonElement e : s.list("transactions")) {
            JsonObject tx = e.getAsJsonObject();
            if (qr.equals(str(tx, "return_qr")) && tx.get("status").getAsInt() == ACCEPTED) {
                tx.addProperty("status", REFUNDED);
                return tx;
            }
        }
        throw new IllegalStateException("No paid cashier payment with refund QR " + qr);
    }
}
