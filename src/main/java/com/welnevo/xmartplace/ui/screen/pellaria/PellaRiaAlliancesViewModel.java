/*
 * Fetches the user's loyalty cards through LoyaltyCardUseCase and publishes them as AllianceData
 * in alliances. loadAlliances starts the fetch, and the success callback converts every card in
 * the response and posts the whole list. The error callback posts nothing, so observers keep
 * whatever list they had before.
 */
package com.welnevo.xmartplace.ui.screen.pellaria;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.promo.flow.LoyaltyCardUseCase;

import com.welnevo.xmartplace.api.responsemodels.loyalty.CardsItem;
import com.welnevo.xmartplace.api.responsemodels.loyalty.RelatedCard;
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances;
import com.welnevo.xmartplace.domain_data.AllianceData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Holds the user's alliance cards (PellaRiaAlliancesFragment's list); the cashier payment screens
 * read their selection from PellaRiaViewModel instead.
 */
public final class PellaRiaAlliancesViewModel extends ViewModel {
    private final LoyaltyCardUseCase getCardsAlliancesUseCase;
    /**
     * Stays null until the first successful load; each later success replaces the whole list.
     */
    public final MutableLiveData<List<AllianceData>> alliances = new MutableLiveData<>();

    public PellaRiaAlliancesViewModel(LoyaltyCardUseCase getCardsAlliancesUseCase) {
        this.getCardsAlliancesUseCase = getCardsAlliancesUseCase;
    }

    /** The cards as the loyalty alliances screen lists them: the cards, then the related (Carrefour) card. */
    public final void loadAlliances() {
        // The result is published with postValue, which LiveData accepts from any thread.
        getCardsAlliancesUseCase.fetchLoyaltyCards(response -> {
            ResponseGetCardsAlliances cards = (ResponseGetCardsAlliances) response;
            List<AllianceData> list = new ArrayList<>();
            // If the card list is null, only the related card is added, or nothing at all. An
            // empty list is still posted, so observers can tell "loaded, no cards" apart from "not
            // loaded".
            if (cards.getCards() != null) {
                for (CardsItem it : cards.getCards()) {
                    // Null entries are skipped. The image URL slot is null and the last argument
                    // is false, while the related card below sets both.
                    if (it != null) list.add(new AllianceData(it.getId(), it.getBin(), it.getLastDigits(), it.getMaskedNumber(), it.getDescription(), it.getState(), it.getQrCode(), null, it.getBalance(), it.getBalanceExpire(), it.isActive(), false));
                }
            }
            RelatedCard related = cards.getRelatedCard();
            if (related != null) {
                // The related card fills other fields than an ordinary card: an id from getIdCard,
                // a fixed 1111 in the second position, an image URL, and no digits, QR code or
                // balance.
                list.add(new AllianceData(related.getIdCard(), 1111, null, null, related.getDescription(), related.getState(), null, related.getUrlImage(), null, null, related.isActive(), true));
            }
            alliances.postValue(list);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }
}
