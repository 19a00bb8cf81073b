/*
 * Process-wide set of task keys that admits one Runnable per key until that key is unregistered;
 * every access locks on the class.
 */
package app.driver;

import java.util.HashMap;

class RunnableRegistry {

    private static final HashMap<String, Runnable> runnables = new HashMap<>();

    public static boolean register(String upId, Runnable runnable) {
        synchronized (RunnableRegistry.class) {
            try {
                if (runnables.containsKey(upId)) {
                    return false;
                }
                runnables.put(upId, runnable);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // If the map throws, the key is treated as newly registered, so the caller still
                // runs its task.
                return true;
            }
        }
    }


    public static void unregister(String upId) {
        synchronized (RunnableRegistry.class) {
            try {
                runnables.remove(upId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
