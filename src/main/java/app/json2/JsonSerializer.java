/*
 * Contract for turning any object into a JSON string, which may throw JSONException.
 */
package app.json2;

import org.json.JSONException;

public interface JsonSerializer {
    String serialize(Object src) throws JSONException;
}
