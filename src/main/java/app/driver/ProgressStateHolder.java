/*
 * Singleton that holds one AutoDebitResult channel. observeAutoDebit hands every caller that same
 * instance, so this channel is where results are both sent and received.
 */
package app.driver;

import javax.inject.Inject;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import javax.inject.Singleton;

@Singleton
public final class ProgressStateHolder implements AutoDebitStateProvider {
    // Conflated channel: capacity -1 keeps only the latest result.
    private final Channel<AutoDebitResult> state = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);

    @Inject
    public ProgressStateHolder() {
    }

    @Override
    public Channel<AutoDebitResult> observeAutoDebit() {
        return state;
    }
}
