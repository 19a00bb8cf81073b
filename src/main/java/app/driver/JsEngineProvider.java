/*
 * Lazily creates one shared JsEngineManager using double-checked locking on the volatile field;
 * the provider itself is a holder-class singleton. getEngine only constructs the manager and does
 * not call initEngine.
 */
package app.driver;

public class JsEngineProvider {

    private static volatile JsEngineManager engine;

    public static JsEngineProvider getInstance() {
        return JsEngineProvider.SingletonHolder.instance;
    }

    private JsEngineProvider() {
    }

    public JsEngineManager getEngine() {
        if (engine == null) {
            synchronized (JsEngineManager.class) {
                if (engine == null) {
                    engine = new JsEngineManager();
                }
            }
        }

        return engine;
    }

    static class SingletonHolder {
        private static final JsEngineProvider instance = new JsEngineProvider();
    }
}
