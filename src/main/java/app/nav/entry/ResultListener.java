/*
 * Single-method callback that receives one untyped object on each accept call.
 */
package app.nav.entry;

public interface ResultListener {
    void accept(Object obj);
}
