package com.welnevo.xmartplace.ui.screen.intro;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

/**
 * Where the intro screen goes once the sign-in has answered: the terms (deferred terms screen,
 * with whether the account must be reactivated) or the phone check.
 */
public final class IntroFragmentDirections {
    private IntroFragmentDirections() {
    }

    public static ActionIntroFragmentToTermsFragment actionIntroFragmentToTermsFragment() {
        return new ActionIntroFragmentToTermsFragment();
    }

    public static NavDirections actionIntroFragmentToPhone() {
        // The code screen's arguments at their graph defaults (no phone yet, no captcha), which its Args require.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_introFragment_to_phone;
            }

            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putSerializable("phone", null);
                arguments.putBoolean("needCaptcha", false);
                return arguments;
            }
        };
    }

    public static final class ActionIntroFragmentToTermsFragment implements NavDirections {
        private boolean needReactivate = false;

        public ActionIntroFragmentToTermsFragment setNeedReactivate(boolean needReactivate) {
            this.needReactivate = needReactivate;
            return this;
        }

        public boolean getNeedReactivate() {
            return needReactivate;
        }

        @Override
        public int getActionId() {
            return R.id.action_introFragment_to_termsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("needReactivate", needReactivate);
            return bundle;
        }
    }
}
