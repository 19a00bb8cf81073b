package app.driver;

import app.driver.ltw;
import app.driver.mev;
import app.driver.mey;

public final class EventChannelHolder implements OnboardingItemStatesSource {
    /**
     * Each holder owns its own channel, which getItemStates() returns unchanged.
     */
    private final mev<OnboardingItemState> channel = mey.OOOo(-1, null, null, 6, null);

    @ltw
    public EventChannelHolder() {
    }

    @Override
    public mev<OnboardingItemState> getItemStates() {
        return channel;
    }
}
