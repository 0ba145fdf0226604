/*
 * Single-method contract that maps an input object to an output object.
 */
package app.event;

public interface Transformer {
    Object apply(Object obj);
}
