/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package app.consumo;

public abstract class ConsumoItemBase {
}
