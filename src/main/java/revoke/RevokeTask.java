/*
 * Sends a token revocation request off the main thread and reports the outcome to a
 * ProviderFactory callback. doInBackground builds a form body from the stored client id and, when
 * present, the token. It POSTs that body to the endpoint taken from the stored
 * AuthorizationServiceConfiguration and reads the reply to its end. An IOException is logged and
 * kept in the result field as a network error, and onPostExecute then hands that field, or null on
 * success, to the callback.
 */
package revoke;

import app.logs.IStorer;
import authlog.AuthLog;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;

import app.measurement.AppLogger;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import providers.ProviderFactory;

public final class RevokeTask extends AsyncTask<Void, Void, Void> {
    public final AppLogger service;
    public final IStorer params;
    public final ProviderFactory callback;
    /**
     * Stays null on success. Only the IOException path in doInBackground sets it, and
     * onPostExecute reads it afterwards.
     */
    public AuthorizationException result;

    public RevokeTask(AppLogger service, IStorer params, ProviderFactory callback) {
        this.service = service;
        this.params = params;
        this.callback = callback;
    }

    // Reads the whole response; its content is not used.
    public static void drain(InputStream stream) throws IOException {
        Reader in = new BufferedReader(new InputStreamReader(stream));
        int read;
        char[] buffer = new char[1024];
        StringBuilder out = new StringBuilder();

        // Reads in 1024-char chunks until read returns -1, so the whole body is consumed before
        // the stream is closed.
        while ((read = in.read(buffer)) != -1) {
            out.append(buffer, 0, read);
        }
    }

    @Override
    public final Void doInBackground(Void... params) {
        // client_id is always sent, and token is added only when non-null. HashMap order is
        // unspecified, so the order of parameters in the body is not fixed.
        Map<String, String> param = new HashMap<>();
        param.put("client_id", (String) this.params.clientId);

        if (null != this.params.token) {
            param.put("token", this.params.token.toString());
        }

        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> item : param.entrySet()) {
            form.appendQueryParameter(item.getKey(), item.getValue());
        }

        // The encoded query, for example client_id=abc&token=xyz with reserved characters
        // percent-encoded, becomes the form body.
        String body = form.build().getEncodedQuery();
        InputStream stream = null;
        HttpURLConnection connection = null;

        try {
            // The revocation endpoint stands in the configuration's third (registration) slot.
            URL url = new URL(((AuthorizationServiceConfiguration) this.params.endpoint).registrationEndpoint.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Redirects are not followed, so the reply from the configured URL itself is what gets
            // read.
            connection.setInstanceFollowRedirects(false);

            connection.setDoOutput(true);
            // body.length() counts chars. It equals the byte count because the percent-encoded
            // query is plain ASCII.
            connection.setRequestProperty("Content-Length", String.valueOf(body.length()));

            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
            out.write(body);
            out.flush();
            out.close();

            // HttpURLConnection throws here for an HTTP error status, so a rejected revocation
            // also ends in the IOException branch.
            stream = connection.getInputStream();
            drain(stream);
        } catch (IOException ex) {
            AuthLog.INSTANCE.warn("TorviNo - RevokeService", "Failed to complete exchange request", ex);
            // An IOException from opening, writing or reading becomes a NETWORK_ERROR that wraps
            // the cause.
            this.result = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, ex);
        } finally {
            // The input stream is closed and the connection released; a close failure is ignored
            // because the result is already decided.
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    // Do nothing.
                }
            }
            if (null != connection) {
                connection.disconnect();
            }
        }

        // The outcome travels in the result field, not in the return value.
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground. The callback gets the stored exception, or
        // null when the request completed.
        if (null != this.result) {
            this.callback.onResult(this.result);
        } else {
            this.callback.onResult(null);
        }
    }
}
