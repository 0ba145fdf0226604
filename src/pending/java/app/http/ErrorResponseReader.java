/*
 * Closeable wrapper around either an HTTP connection (kind 0) or a ResourceHandle (any other
 * kind), and close disconnects or closes to match. readErrorMessage turns a non-2xx response into
 * a message with the URL, the status code and the error body. When reading fails, it logs the
 * error and returns the exception message.
 */
package app.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.ErrorLogger;
import resource.ResourceHandle;

public final class ErrorResponseReader implements Closeable {
    public final int kind;
    public final Object target; // can be HttpURLConnection or ResourceHandle

    public ErrorResponseReader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0: {
                ((HttpURLConnection) target).disconnect();
                break;
            }
            default: {
                ((ResourceHandle) target).close();
                break;
            }
        }
    }

    /** Returns null for a 2xx response, otherwise a message with the status and the error body. */
    public String readErrorMessage(){
        // This method treats the target as a connection whatever kind holds.
        HttpURLConnection httpURLConnection = (HttpURLConnection) target;
        BufferedReader reader;
        try {
            int code = httpURLConnection.getResponseCode();
            // Integer division groups the status codes: 204/100 = 2 returns null, while 404/100 =
            // 4 goes on to build the message.
            if (code / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        // If the first status read failed, getResponseCode is called again below and any
        // IOException from it lands in the outer catch.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("Unable to fetch ");
            builder.append(httpURLConnection.getURL());
            builder.append(". Failed with ");
            builder.append(httpURLConnection.getResponseCode());
            builder.append("\n");

            // getErrorStream can return null when there is no error body, in which case only the
            // status line is returned.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return builder.toString();
            }
            reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();

            String line;
            try {
                // Each body line gets its newline back, because readLine strips it.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
            } finally {
                try {
                    // Errors from closing are ignored so they cannot throw away the body that has
                    // already been read.
                    reader.close();
                } catch (Exception ignored) {

                }
            }
            builder.append(sb.toString());
            return builder.toString();
        } catch (IOException ex) {
            ErrorLogger.logError("get error failed ", ex);
            // On failure the caller gets the exception message, which may be null, and not the
            // partial text.
            return ex.getMessage();
        }
    }

}
