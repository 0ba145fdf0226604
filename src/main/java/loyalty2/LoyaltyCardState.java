package loyalty2;

import subscriptiondetail.model.DetailHeroNumber;

/**
 * Read-only view of a card entry: label, key, value and payload.
 */
public abstract class LoyaltyCardState  {

    public abstract String getLabel();
    
    public abstract String getKey();
    
    public abstract String getValue();

    public abstract DetailHeroNumber getPayload();

}
