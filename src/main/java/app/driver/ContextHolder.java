package app.driver;

/**
 * Holds a single PaladinHost, fixed at construction.
 */
public class ContextHolder {
    private final PaladinHost context;

    public ContextHolder(PaladinHost context) {
        this.context = context;
    }

    public PaladinHost getContext() {
        return context;
    }

    /** The same host, under the name the Kotlin nodes read (host). */
    public PaladinHost getHost() {
        return context;
    }
}
