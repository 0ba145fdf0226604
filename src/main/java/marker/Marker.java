package marker;

/**
 * Carries no methods; types implement it only to be recognised by type.
 */
public interface Marker {
    // marker interface
}
