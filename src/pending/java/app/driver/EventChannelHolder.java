package app.driver;

import javax.inject.Inject;
import kotlinx.coroutines.channels.Channel;
import app.driver.mey;

public final class EventChannelHolder implements OnboardingItemStatesSource {
    /**
     * Each holder owns its own channel, which getItemStates() returns unchanged.
     */
    private final Channel<OnboardingItemState> channel = mey.OOOo(-1, null, null, 6, null);

    @Inject
    public EventChannelHolder() {
    }

    @Override
    public Channel<OnboardingItemState> getItemStates() {
        return channel;
    }
}
