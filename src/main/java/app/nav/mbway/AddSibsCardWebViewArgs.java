/*
 * Rebuilds the card web view screen's arguments from the Bundle it was opened with. fromBundle
 * fills one map with noCards, defaulting to false, and adds web_url only when the Bundle has it;
 * the getters, equals and hashCode all read that map.
 */
package app.nav.mbway;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;
import app.engine.StringFormatter;
import androidx.navigation.NavArgs;
import com.welnevo.xmartplace.ui.screen.mediospago.TransactionWebModel;

/**
 * Arguments for the card web view screen; noCards and web_url (the SIBS page) are optional.
 */
public final class AddSibsCardWebViewArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * An instance made here starts with an empty map, and getNoCards unboxes the noCards entry, so
     * it needs the entry that fromBundle always adds.
     */
    public AddSibsCardWebViewArgs() {
    }

    @NonNull
    public static AddSibsCardWebViewArgs fromBundle(@NonNull Bundle bundle) {
        AddSibsCardWebViewArgs addSibsCardWebViewArgs = new AddSibsCardWebViewArgs();
        if (EventModelFactory.hasArgument(bundle, "noCards", AddSibsCardWebViewArgs.class)) {
            StringFormatter.copyArgument(bundle, "noCards", addSibsCardWebViewArgs.arguments, "noCards");
        } else {
            addSibsCardWebViewArgs.arguments.put("noCards", Boolean.valueOf(false));
        }
        // The SIBS page the screen opens, when the sender names one.
        if (bundle.containsKey("web_url")) {
            // The value is stored untyped; the cast to TransactionWebModel.Url happens in
            // getWebUrl, so an entry of another type fails there with ClassCastException rather
            // than here.
            addSibsCardWebViewArgs.arguments.put("web_url", bundle.getSerializable("web_url"));
        }
        return addSibsCardWebViewArgs;
    }

    public boolean getNoCards() {
        return ((Boolean) this.arguments.get("noCards")).booleanValue();
    }

    public TransactionWebModel.Url getWebUrl() {
        // Returns null when the Bundle had no web_url entry.
        return (TransactionWebModel.Url) this.arguments.get("web_url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddSibsCardWebViewArgs addSibsCardWebViewArgs = (AddSibsCardWebViewArgs) obj;
        if (this.arguments.containsKey("noCards") != addSibsCardWebViewArgs.arguments.containsKey("noCards") || getNoCards() != addSibsCardWebViewArgs.getNoCards()) {
            return false;
        }
        if (this.arguments.containsKey("web_url") != addSibsCardWebViewArgs.arguments.containsKey("web_url")) {
            return false;
        }
        if (getWebUrl() == null ? addSibsCardWebViewArgs.getWebUrl() != null : !getWebUrl().equals(addSibsCardWebViewArgs.getWebUrl())) {
            return false;
        }
        return true;
    }

    /**
     * Example: noCards true and no web URL give (31 + 1) * 31 + 0 = 992.
     */
    public int hashCode() {
        // The hash combines noCards and the web URL.
        return (31 + (getNoCards() ? 1 : 0)) * 31 + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
    }

    public String toString() {
        // Only noCards is printed; web_url does not appear in the text.
        return "AddSibsCardWebViewFragmentArgs{noCards=" + getNoCards() + "}";
    }
}
