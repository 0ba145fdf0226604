/*
 * Navigation action from the RFID unlock screen to a web view screen, passing an html string that
 * the constructor stores as given, null included. getArguments copies it into the Bundle, and
 * equals, hashCode and toString all go through getHtml.
 */
package app.rfid;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidUnlockToSibsAuthWebView implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public ActionRfidUnlockToSibsAuthWebView(String html) {
        // The key is always present after construction, so getArguments always writes "html",
        // possibly as null.
        arguments.put("html", html);
    }

    public final String getHtml() {
        return (String) arguments.get("html");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionRfidUnlockToSibsAuthWebView.class == obj.getClass()) {
            ActionRfidUnlockToSibsAuthWebView actionRfidUnlockToSibsAuthWebView = (ActionRfidUnlockToSibsAuthWebView) obj;
            if (arguments.containsKey("html") != actionRfidUnlockToSibsAuthWebView.arguments.containsKey("html")) {
                return false;
            }
            // Null-safe comparison: two instances with null html are equal.
            return getHtml() != null ? getHtml().equals(actionRfidUnlockToSibsAuthWebView.getHtml()) : actionRfidUnlockToSibsAuthWebView.getHtml() == null;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidUnlockFragment_to_loadSibsAuthWebViewFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        if (hashMap.containsKey("html")) {
            bundle.putString("html", (String) hashMap.get("html"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return checksum.CoordinateFormatter.combineHash(31, (getHtml() != null ? getHtml().hashCode() : 0), 31, R.id.action_rfidUnlockFragment_to_loadSibsAuthWebViewFragment);
    }

    @Override
    public final String toString() {
        // The full html value is embedded, so the output grows with the page markup.
        return "ActionRfidUnlockToLoadSibsAuthWebViewFragment(actionId=" + R.id.action_rfidUnlockFragment_to_loadSibsAuthWebViewFragment + "){html=" + getHtml() + "}";
    }
}
