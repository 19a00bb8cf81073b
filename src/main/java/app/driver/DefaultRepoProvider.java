/*
 * Supplies WazeIntentFactory objects: create always hands back the same holder instance, and
 * provideRepo, like get, constructs a new WazeIntentFactory every time it is called.
 */
package app.driver;

import dagger.internal.Factory;

public final class DefaultRepoProvider implements Factory {
    public WazeIntentFactory provideRepo() {
        return newRepo();
    }

    public static DefaultRepoProvider create() {
        return SingletonHolder.getInstance();
    }

    public static WazeIntentFactory newRepo() {
        return new WazeIntentFactory();
    }

    @Override
    public Object get() {
        return provideRepo();
    }

    static final class SingletonHolder {
        private static final DefaultRepoProvider instance = new DefaultRepoProvider();

        static DefaultRepoProvider getInstance() {
            return SingletonHolder.instance;
        }
    }
}
