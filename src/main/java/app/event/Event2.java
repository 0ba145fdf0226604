/*
 * Immutable event value that carries a required payload, a priority and product data, and compares
 * by value. The constructor rejects a null payload up front, so equals, hashCode and toString can
 * use the payload without checks. Product data is compared and hashed null-safely, while priority
 * is used directly.
 */
package app.event;

public final class Event2 {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event2(Object obj, Priority priority, ProductData productData) {
        if (obj != null) {
            this.payload = obj;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event2)) {
            return false;
        }
        Event2 event2 = (Event2) obj;
        event2.getClass();
        // Payload and priority must match first. Product data is then compared, with null counting
        // as equal only to null.
        if (this.payload.equals(event2.payload) && this.priority.equals(event2.priority)) {
            ProductData productData = event2.productData;
            ProductData productData2 = this.productData;
            if (productData2 == null) {
                if (productData != null) {
                    return false;
                }
            } else if (!productData2.equals(productData)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into a running value that is multiplied by 1000003, and missing
        // product data adds 0. The int products wrap on overflow, which does not harm hashing.
        int hashCode = ((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (((hashCode ^ this.priority.hashCode()) * 1000003) ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
