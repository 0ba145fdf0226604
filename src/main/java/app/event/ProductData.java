/*
 * Value holder for a product id that may be null, with null-safe equality and hashing.
 */
package app.event;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductData) {
            ProductData particle = (ProductData) o;
            Integer num = this.productId;
            // Two instances are equal when both ids are null or both hold equal Integer values.
            if (num == null) {
                if (particle.productId != null) {
                    return false;
                }
            } else if (!num.equals(particle.productId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 ^ 1000003, so every instance without an id shares one hash, which
        // matches equals.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
