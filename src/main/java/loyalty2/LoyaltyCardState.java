/*
 * Abstract card state that exposes generic label, key, value and payload getters by forwarding
 * each to one of its LoyaltyCardValues getters, left to subclasses.
 */
package loyalty2;

import subscriptiondetail.model.DetailHeroNumber;

public abstract class LoyaltyCardState implements LoyaltyCardValues {

    public String getLabel() { return getSubtitle(); }
    
    public String getKey() { return getUserName(); }
    
    public String getValue() { return getNumberSaldowText(); }

    public DetailHeroNumber getPayload() { return getDetailHeroNumber(); }

}
