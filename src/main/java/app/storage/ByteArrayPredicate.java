/*
 * Single-method interface that decides whether a byte array is valid.
 */
package app.storage;

public interface ByteArrayPredicate {
    boolean isValid(byte[] bytes);
}
