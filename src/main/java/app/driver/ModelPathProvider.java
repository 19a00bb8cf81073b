package app.driver;

/**
 * Supplies the location of a model.
 */
public interface ModelPathProvider {
    /**
     * Returns the path string; the shown code places no null or format rule on it.
     */
    String getModelPath();
}
