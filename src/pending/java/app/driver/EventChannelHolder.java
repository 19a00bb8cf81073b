package app.driver;

import javax.inject.Inject;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class EventChannelHolder implements OnboardingItemStatesSource {
    /**
     * Each holder owns its own channel, which getItemStates() returns unchanged.
     */
    private final Channel<OnboardingItemState> channel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);

    @Inject
    public EventChannelHolder() {
    }

    @Override
    public Channel<OnboardingItemState> getItemStates() {
        return channel;
    }
}
