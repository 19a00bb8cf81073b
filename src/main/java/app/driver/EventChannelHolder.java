/*
 * Injectable holder of a single shared flow of onboarding item states, returned as the same object
 * to every caller.
 */
package app.driver;

import javax.inject.Inject;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannelHolder implements OnboardingItemStatesSource {
    /**
     * Replays the last state to new collectors; with no extra buffer, an emit drops the oldest
     * value instead of suspending.
     */
    private final MutableSharedFlow<OnboardingItemState> channel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    @Inject
    public EventChannelHolder() {
    }

    @Override
    public MutableSharedFlow<OnboardingItemState> getItemStates() {
        return channel;
    }
}
