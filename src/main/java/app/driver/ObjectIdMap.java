/*
 * Stores objects by Jackson object id key in a HashMap created on the first bind, so lookups made
 * before any bind return null.
 */
package app.driver;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Map-backed store of objects by object id key; the map is created lazily.
 */
public class ObjectIdMap implements ObjectIdStore
{
    protected Map<ObjectIdGenerator.IdKey, Object> pojoMap;

    /**
     * Rebinding the same instance to a key does nothing, while binding a different instance throws
     * IllegalStateException. The comparison uses identity, so an equal but distinct object also
     * fails.
     */
    @Override
    public void bindPojo(ObjectIdGenerator.IdKey key, Object pojo)
    {
        if (pojoMap == null) {
            pojoMap = new HashMap<>();
        } else {
            Object prev = pojoMap.get(key);
            if (prev != null) {
                if (prev != pojo) {
                    throw new IllegalStateException("Already had POJO for id ("+key.key.getClass().getName()+") ["+key+"]");
                }
                return;
            }
        }
        pojoMap.put(key, pojo);
    }

    @Override
    public Object getPojo(ObjectIdGenerator.IdKey key)
    {
        return (pojoMap == null) ? null : pojoMap.get(key);
    }

    /**
     * Requires an exact class match, so a subclass store is never treated as the same kind.
     */
    @Override
    public boolean isSameKind(ObjectIdStore mapLike) {
        return (mapLike.getClass() == getClass());
    }

    @Override
    public ObjectIdStore createInstance(Object context) {
        return new ObjectIdMap();
    }
}
