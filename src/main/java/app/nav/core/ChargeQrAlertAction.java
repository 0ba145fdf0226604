/*
 * Carries a navigation action id and a Bundle of arguments that starts empty, as a NavDirections
 * implementation. Equality and hashing use only the action id, so two instances with the same id
 * compare equal even if their bundles were filled differently.
 */
package app.nav.core;

import android.os.Bundle;

import app.engine.StringFormatter;

public final class ChargeQrAlertAction implements NavDirections {
    public final int actionId;
    public final Bundle arguments;
    public ChargeQrAlertAction(int actionId) {
        arguments = new Bundle();
        this.actionId = actionId;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null || !(ChargeQrAlertAction.class.equals(obj.getClass())))
            return false;
        else{
            app.nav.core.ChargeQrAlertAction chargeqralertaction = (app.nav.core.ChargeQrAlertAction)obj;      
            if(actionId != chargeqralertaction.actionId)
                return false;
        }
        return true;
    }
    @Override
    public final int getActionId() {
        return actionId;
    }
    @Override
    public final Bundle getArguments() {
        return arguments;
    }
    @Override
    public final int hashCode() {
        // The result is a 31-based hash over the single field; for example, id 5 gives 36.
        return 31 + actionId;
    }
    @Override
    public final String toString() {
        // Passes a prefix ending in "actionId=", the id and a closing parenthesis to
        // StringFormatter to produce the text.
        return StringFormatter.appendWithSuffix(new StringBuilder("ActionOnlyNavDirections(actionId="), actionId, ')'); }
}
