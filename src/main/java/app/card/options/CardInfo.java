/*
 * Serializable record of a card's name, details and code, shown as its details.
 */
package app.card.options;

import java.io.Serializable;

public final class CardInfo implements Serializable {

    public String name;
    public String details;
    public String code;

    @Override
    public String toString() {
        return details;
    }
}
