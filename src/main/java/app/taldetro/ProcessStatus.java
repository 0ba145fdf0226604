/*
 * Four process states; ordinal() follows declaration order, ERROR 0 through SUCCESS 3.
 */
package app.taldetro;

public enum ProcessStatus {
    ERROR,
    INIT,
    PROCESSING,
    SUCCESS
}
