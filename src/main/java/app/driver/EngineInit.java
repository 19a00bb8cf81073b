package app.driver;

/**
 * Starting the Paladin JS engine (JsEngineManager.initEngine): the listener hears when the engine
 * thread has finished its setup.
 */
public final class EngineInit {

    private EngineInit() {
    }

    public interface InitListener {
        void onInitFinished();
    }
}
