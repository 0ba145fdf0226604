// Stand-in for the app's status socket (a socket.io host beside the REST one), used by the tests and
// by the start command: the app connects with ?token=<transaction, charger or station id>; whenever
// the backend stand-in moves a charge or refuel transaction to another state, the clients whose token
// names it get transation_status_reponse (the transaction), charge_evse_status_reponse (the EVSE of a
// charge, and whether an RFID card started it) and, once a voucher is spent on it, transation_voucher_alliance (the voucher). An MB WAY
// mandate's transaction gets its transation_status_reponse once approved (see PaymentsApi.settleMandate).
// A refuel's or charge's transaction carries the status the app's screens read (3 authorised and going on,
// 11 finished, or a charge's charger pairing with the car, 4 refused, 10 a charge its charger stopped as it charged); a charge's charger reports
// charge_status_reponse (its pricing and state: 3 pairing, 1 charging; its price per kWh and its cost so far, in cents) as it pairs and charges (3 also when
// the charge's payment is refused as its session starts, with the car plugged in, or its charger stops it as it charges; 5 when its
// charger cancels it before the car comes); while a charge runs its EVSE's readings go out every second;
// a refuel's comes also as transation_fueling_reponse (the whole status), and its pump's
// state follows as fueling_status_reponse (1 open while running, 3 closed once finished, 4 cancelled).
// A client that starts watching a refuel past its payment gets its current state.
package stubs.backend;

import static stubs.backend.BackendStub.str;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

final class StatusSocket {
    private static final Gson GSON = new Gson();
    private final SocketIOServer server;

    /** [watching] hears the token of each client that connects. */
    StatusSocket(int port, java.util.function.Consumer<String> watching) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port == 0 ? freePort() : port);
        // The next test binds the same port right after this one stops.
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String token = client.getHandshakeData().getSingleUrlParam("token");
            if (token != null) watching.accept(token);
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getConfiguration().getPort() + "/";
    }

    void stop() {
        server.stop();
    }

    /** Pushes the transaction's new state (and its EVSE's, a spent voucher and, with [chargerReport], its charger's report) to the clients watching it. */
    void push(JsonObject tx, JsonObject voucher, boolean chargerReport) {
        int status = tx.get("status").getAsInt();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", str(tx, "id"));
        transaction.addProperty("status", wireStatus(tx));
        transaction.addProperty("amount", tx.get("amount").getAsInt());
        transaction.addProperty("session_id", "S-" + str(tx, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("reference_id", str(tx, "id"));
        data.add("transaction", transaction);
        send(tx, "transation_status_reponse", data);
        if (str(tx, "evse_id") != null) reading(tx);
        boolean refusedPlugged = status == PaymentsApi.REFUSED && tx.has("plugged") || status == PaymentsApi.CANCELLED;
        if (chargerReport && str(tx, "evse_id") != null && (status == PaymentsApi.PAIRING || status == PaymentsApi.RUNNING || refusedPlugged)) {
            // The charger reports the charge: its state (3 pairing with the car, also when its session was refused there or it
            // stopped the charge as it ran; 1 charging; 5 cancelled before the car came) and what it has cost so far.
            JsonObject pricing = new JsonObject();
            pricing.addProperty("charge_status", status == PaymentsApi.RUNNING ? 1 : status == PaymentsApi.CANCELLED && !tx.has("plugged") ? 5 : 3);
            double price = tx.has("price_per_unit") ? tx.get("price_per_unit").getAsDouble() : 0;
            pricing.addProperty("price_per_unit", price);
            pricing.addProperty("total_cost", (int) Math.round(kwh(tx) * price * 100));
            JsonObject pricingData = new JsonObject();
            pricingData.addProperty("reference_id", str(tx, "id"));
            pricingData.add("pricing_info", pricing);
            send(tx, "charge_status_reponse", pricingData);
        }
        if (voucher != null) {
            JsonObject voucherData = new JsonObject();
            voucherData.addProperty("reference_id", str(tx, "id"));
            voucherData.add("voucher", voucher.deepCopy());
            voucherData.add("transaction", transaction);
            send(tx, "transation_voucher_alliance", voucherData);
        }
        if ("refuel".equals(str(tx, "kind"))) {
            send(tx, "transation_fueling_reponse", data);
            int pumpStatus = status == PaymentsApi.RUNNING ? 1 : status == PaymentsApi.FINISHED ? 3 : status == PaymentsApi.REFUSED ? 4 : 0;
            if (pumpStatus != 0) {
                JsonObject pump = new JsonObject();
                pump.addProperty("id", tx.get("pump_id").getAsInt());
                JsonObject refueling = new JsonObject();
                refueling.addProperty("status", pumpStatus);
                refueling.addProperty("es_id", str(tx, "station_id"));
                refueling.add("pump", pump);
                JsonObject fuelingData = new JsonObject();
                fuelingData.addProperty("reference_id", str(tx, "id"));
                fuelingData.add("refueling", refueling);
                send(tx, "fueling_status_reponse", fuelingData);
            }
        }
    }

    /** The charger's readings of the charge [tx], as its EVSE reports them (while it charges, also every second). */
    void reading(JsonObject tx) {
        int status = tx.get("status").getAsInt();
        JsonObject evse = new JsonObject();
        evse.addProperty("id", str(tx, "evse_id"));
        evse.addProperty("status", status == PaymentsApi.STARTED || status == PaymentsApi.PAIRING || status == PaymentsApi.RUNNING ? "CHARGING" : "AVAILABLE");
        // is_b2c: the EVSE's session is an RFID card's (started at the charger's reader).
        evse.addProperty("is_b2c", str(tx, "rfid_uid") != null);
        // The charger's readings: its power while it charges and the energy the car has taken (its quantity once finished).
        evse.addProperty("power", evse.get("status").getAsString().equals("CHARGING") && tx.has("power") ? tx.get("power").getAsDouble() : 0);
        evse.addProperty("power_unit", "kW");
        evse.addProperty("kwh_consumed", String.valueOf(kwh(tx)));
        JsonObject evseData = new JsonObject();
        evseData.addProperty("reference_id", str(tx, "id"));
        evseData.add("evse", evse);
        send(tx, "charge_evse_status_reponse", evseData);
    }

    /** The energy a charge has taken so far (kWh), as its charger's meter last counted it (see PaymentsApi.meter); its quantity once finished. */
    private static double kwh(JsonObject tx) {
        if (tx.has("quantity")) return tx.get("quantity").getAsDouble();
        return tx.has("metered") ? tx.get("metered").getAsDouble() : 0;
    }

    /** A refuel's or charge's state as the app reads it: authorised 3 (also while fueling or charging), finished 11 (also a charge pairing), refused 4, a charge cancelled by its charger 6 or 10. */
    private static int wireStatus(JsonObject tx) {
        int status = tx.get("status").getAsInt();
        if (!"refuel".equals(str(tx, "kind")) && !"charge".equals(str(tx, "kind"))) return status;
        switch (status) {
            case PaymentsApi.STARTED:
            case PaymentsApi.RUNNING: return 3;
            case PaymentsApi.PAIRING:
            case PaymentsApi.FINISHED: return 11;
            case PaymentsApi.REFUSED: return 4;
            // Cancelled by its charger: before the car came 6; as it charged, the charge ends (10), and the charging screen reads the charger's report of the stop (3) as stopped.
            case PaymentsApi.CANCELLED: return tx.has("plugged") ? 10 : 6;
            default: return status;
        }
    }

    private void send(JsonObject tx, String event, JsonObject data) {
        Object payload = GSON.fromJson(data, Map.class);
        for (SocketIOClient client : server.getAllClients()) {
            String token = client.getHandshakeData().getSingleUrlParam("token");
            if (token != null && (token.equals(str(tx, "id")) || token.equals(str(tx, "evse_id")) || token.equals(str(tx, "station_id")))) {
                client.sendEvent(event, payload);
            }
        }
    }

    private static int freePort() {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("no free port for the status socket", e);
        }
    }
}
