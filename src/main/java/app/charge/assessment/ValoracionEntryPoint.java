/*
 * Empty interface that ValoracionFragmentBase casts its Hilt component to on first attach.
 */
package app.charge.assessment;

public interface ValoracionEntryPoint {
}
