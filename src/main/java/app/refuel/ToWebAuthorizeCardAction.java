package app.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * @Role Redirections to {@link AuthorizeCardWebFragment} from
 * {@link RefuelStationFragment}.
 */
public final class ToWebAuthorizeCardAction implements NavDirections {

    public final HashMap values = new HashMap();

    public ToWebAuthorizeCardAction(@NonNull String url) {
        values.put("url", url);
    }

    /**
     * isBase64 is never put by this class, so this reads false until a value is stored.
     */
    public boolean isBase64() {
        return Boolean.TRUE.equals(values.get("isBase64"));
    }

    @NonNull
    public String getUrl() {
        return (String) values.get("url");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToWebAuthorizeCardAction that = (ToWebAuthorizeCardAction) object;
            if (this.values.containsKey("url")
                    != that.values.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.values.containsKey("isBase64")
                    != that.values.containsKey("isBase64")) {
                return false;
            }
            // This comparison runs only after the key presence matched; an absent isBase64 on both
            // sides reads as false.
            if (isBase64() != that.isBase64()) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
        // Hashing also reads isBase64, which is false on an instance that holds only the url.
        __result = 31 * __result + (isBase64() ? 1 : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        return "ActionFichaEstacionFragmentToWebAutoriceCardFragment(actionId=" + getActionId() + "){" +
                "url=" + getUrl() + ", "
                + "isBase64=" + isBase64()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_fichaEstacionFragment_to_webAutoriceCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("url")) {
            __result.putString("url", (String) values.get("url"));
        }
        // An absent isBase64 is sent as false, so the url is read as plain by default.
        if (values.containsKey("isBase64")) {
            __result.putBoolean("isBase64", (Boolean) values.get("isBase64"));
        } else {
            __result.putBoolean("isBase64", false);
        }
        return __result;
    }
}
