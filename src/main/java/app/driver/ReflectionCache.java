package app.driver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The class and method cache that the code's hidden-string lookups go through: each caller asks
 * for a class by a (key, length, offset) entry of the name table and keeps the reflected member
 * under a number in one of the caches.
 *
 * Only the shape the callers use. The name table is empty, as the first commit's data is, and
 * nothing here decodes it: every class lookup fails, as it does with that data.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = new ConcurrentHashMap<>();
    public static final Map<Integer, Object> methods = new ConcurrentHashMap<>();
    public static final Map<Integer, Object> cache = new ConcurrentHashMap<>();
    /** Reflected constructors, for the component's lookups. */
    public static final Map<Integer, Object> constructorCache = new ConcurrentHashMap<>();

    /** The name table; empty in the first commit. */
    private static final char[] names = {};

    private ReflectionCache() {
    }

    public static Object loadClass(char key, int length, int offset) {
        return classAt(length, offset);
    }

    /** The same lookup for the callers that pass the length first (DisplayUtils). */
    public static Object loadClass(int length, char key, int offset) {
        return classAt(length, offset);
    }

    public static Object resolveClass(char key, int length, int offset) {
        return classAt(length, offset);
    }

    /** The same lookup for the component's callers, which pass the offset and length first. */
    public static Object resolveClass(int offset, int length, char key) {
        return classAt(length, offset);
    }

    public static Object findClass(char key, int length, int offset) {
        return classAt(length, offset);
    }

    /** The same lookup for the callers that pass the length, key and offset (AssetCopier). */
    public static Object resolveClass(int length, char key, int offset) {
        return classAt(length, offset);
    }

    public static Object lookup(char key, int length, int offset) {
        return classAt(length, offset);
    }

    private static Class<?> classAt(int length, int offset) {
        if (offset < 0 || length < 0 || offset + length > names.length) {
            throw new IndexOutOfBoundsException("no class entry at " + offset + " (+" + length
                    + ") in a name table of " + names.length);
        }
        String name = new String(names, offset, length);
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError(name);
            error.initCause(e);
            throw error;
        }
    }
}
