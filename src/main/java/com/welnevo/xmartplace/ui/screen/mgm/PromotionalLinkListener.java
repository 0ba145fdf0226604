/*
 * Passes the AppsFlyer link-generation result to the view model's invite-friend LiveData: the
 * generated URL on success and null on error, so observers must treat null as failure. postValue
 * lets either callback run off the main thread.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import com.appsflyer.share.LinkGenerator;

public final class PromotionalLinkListener implements LinkGenerator.ResponseListener {
    public final IxleLiaViewModel viewModel;

    public PromotionalLinkListener(IxleLiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(String url) {
        viewModel.getInviteFriendLiveData().postValue(url);
    }

    @Override
    public void onResponseError(String error) {
        viewModel.getInviteFriendLiveData().postValue(null);
    }
}
