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
}
