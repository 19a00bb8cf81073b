package app.driver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProgressStateHolder implements AutoDebitStateProvider {
    // Conflated channel: capacity -1 keeps only the latest result.
    private final Channel<AutoDebitResult> state = ChannelKt.Channel$default(-1, null, null, 6, null);

    @Inject
    public ProgressStateHolder() {
    }

    /**
     * Every call returns the same channel, so concurrent receivers split its values instead of
     * each seeing all of them.
     */
    @Override
    public Channel<AutoDebitResult> observeAutoDebit() {
        return state;
    }
}
