package app.driver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Paladin engine's script cache: module scripts by module name, filled from the app's assets
 * when a module is first required.
 */
public final class ScriptStore {

    private static final ScriptStore INSTANCE = new ScriptStore();

    private final Map<String, String> scripts = new ConcurrentHashMap<>();

    private ScriptStore() {
    }

    public static ScriptStore getInstance() {
        return INSTANCE;
    }

    /** A null script is not kept. */
    public void putScript(String moduleName, String script) {
        if (moduleName != null && script != null) {
            scripts.put(moduleName, script);
        }
    }

    public String getScript(String moduleName) {
        return moduleName == null ? null : scripts.get(moduleName);
    }

    public boolean contains(String moduleName) {
        return moduleName != null && scripts.containsKey(moduleName);
    }

    /** The part of a module name after its last '/', e.g. "@pld/paladin" gives "paladin"; "" for null. */
    public String lastSegment(String moduleName) {
        if (moduleName == null) {
            return "";
        }
        return moduleName.substring(moduleName.lastIndexOf('/') + 1);
    }
}
