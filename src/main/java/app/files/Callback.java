/*
 * Single-method callback that receives one result value of type R.
 */
package app.files;

public interface Callback<R> {
    void accept(R result);
}
