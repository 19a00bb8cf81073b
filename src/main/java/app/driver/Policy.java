package app.driver;

/**
 * Told when each GNet call starts and ends executing (a call can bypass it); a client's policy
 * comes from its builder. {@link #NONE}, the default, does nothing.
 */
public interface Policy {
    Policy NONE = new Policy() {
        @Override
        public void onExecuteStart(RawCall call) {
        }

        @Override
        public void onExecuteEnd(RawCall call) {
        }
    };

    void onExecuteStart(RawCall call);

    void onExecuteEnd(RawCall call);
}
