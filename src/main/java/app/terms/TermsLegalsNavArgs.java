/*
 * Navigation action to the terms and legals screen that carries a title, a url and HTML content in
 * a map. getArguments copies each present key into a Bundle under the same name. equals compares
 * the three values with null-aware checks, and hashCode mixes them with the fixed action id.
 */
package app.terms;

import android.os.Bundle;

import java.util.HashMap;

import com.welnevo.xmartplace.R;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class TermsLegalsNavArgs implements NavDirections {

    /**
     * The constructor puts all three keys; only title is checked for null, so url and htmlContent
     * may hold null.
     */
    public final HashMap htmlArgs = new HashMap();

    public TermsLegalsNavArgs(String str, String str2, String str3) {

        // title is required to be non-null, and the other two are stored as given, null included.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        } else {
            htmlArgs.put("title", str);
            htmlArgs.put("url", str2);
            htmlArgs.put("htmlContent", str3);
        }
    }


    public final String getHtmlContent() {
        return (String) htmlArgs.get("htmlContent");
    }


    public final String getTitle() {
        return (String) htmlArgs.get("title");
    }


    public final String getUrl() {
        return (String) htmlArgs.get("url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (TermsLegalsNavArgs.class == cls) {
                TermsLegalsNavArgs htmlLegalsFragment = (TermsLegalsNavArgs) obj;
                if (htmlArgs.containsKey("title") != htmlLegalsFragment.htmlArgs.containsKey("title")) {
                    return false;
                }
                // Two null titles count as equal, but a null and a non-null title do not; url and
                // content are compared the same way.
                if (getTitle() != null ? !getTitle().equals(htmlLegalsFragment.getTitle()) : htmlLegalsFragment.getTitle() != null) {
                    return false;
                }
                if (htmlArgs.containsKey("url") != htmlLegalsFragment.htmlArgs.containsKey("url")) {
                    return false;
                }
                if (getUrl() != null ? !getUrl().equals(htmlLegalsFragment.getUrl()) : htmlLegalsFragment.getUrl() != null) {
                    return false;
                }
                if (htmlArgs.containsKey("htmlContent") != htmlLegalsFragment.htmlArgs.containsKey("htmlContent")) {
                    return false;
                }
                if (getHtmlContent() != null ? !getHtmlContent().equals(htmlLegalsFragment.getHtmlContent()) : htmlLegalsFragment.getHtmlContent() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public final int getActionId() {
        return R.id.action_seguridadFragment_to_termsLegalsNewFragment;
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (htmlArgs.containsKey("title")) {
            // A key that is present with a null value is still written, so the Bundle holds null
            // under that name.
            bundle.putString("title", (String) htmlArgs.get("title"));
        }
        if (htmlArgs.containsKey("url")) {
            bundle.putString("url", (String) htmlArgs.get("url"));
        }
        if (htmlArgs.containsKey("htmlContent")) {
            bundle.putString("htmlContent", (String) htmlArgs.get("htmlContent"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {

        int i;

        // The title and url are folded first; with both null this part is (0 + 31)*31 + 0 = 961,
        // times 31 = 29791.
        int hashCode = ((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31;
        if (getHtmlContent() != null) {
            i = getHtmlContent().hashCode();
        } else {
            i = 0;
        }
        // CoordinateFormatter.combineHash mixes in the content hash and the action id.
        return CoordinateFormatter.combineHash(hashCode, i, 31, R.id.action_seguridadFragment_to_termsLegalsNewFragment);
    }


    @Override
    public final String toString() {
        return "ActionSeguridadFragmentToTermsLegalsNewFragment(actionId=" + R.id.action_seguridadFragment_to_termsLegalsNewFragment + "){title=" + getTitle() + ", url=" + getUrl() + ", htmlContent=" + getHtmlContent() + "}";
    }
}
