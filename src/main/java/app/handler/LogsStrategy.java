/*
 * Callback contract that logs an error with priority, tag, extra data, types and time.
 */
package app.handler;

import java.util.HashSet;
import java.util.LinkedHashMap;

public interface LogsStrategy {
    void log(int priority, String log_tag, Throwable error, LinkedHashMap other_data, HashSet types, Long throwed_time);
}
