// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    private final List<Integer> allowedCardNetworks;

    private CardRequirements(List<Integer> allowedCardNetworks) {
        this.allowedCardNetworks = allowedCardNetworks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Integer> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    public static final class Builder {
        private final List<Integer> allowedCardNetworks = new ArrayList<>();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            allowedCardNetworks.addAll(networks);
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements(allowedCardNetworks);
        }
    }
}
