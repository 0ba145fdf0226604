/*
 * Empty interface; HiltConsumoBaseFragment casts its generated component to it.
 */
package app.consumo;

public interface ConsumoMarker {
}
