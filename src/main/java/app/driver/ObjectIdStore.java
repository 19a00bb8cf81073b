package app.driver;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

/**
 * Interface for storing objects by object id key.
 */
public interface ObjectIdStore {

    /**
     * Binds the given object to the given id key.
     *
     * @param key ObjectIdGenerator.IdKey of the Object it is.
     * @param pojo POJO
     */
    public void bindPojo(ObjectIdGenerator.IdKey key, Object pojo);

    /**
     * Returns the object bound to the given id key, if any.
     *
     * @param key ObjectIdGenerator.IdKey of the Object it is.
     * @return POJO
     */
    public Object getPojo(ObjectIdGenerator.IdKey key);

    /**
     * Checks whether the given store is of the same kind as this one.
     *
     * @return True if mapLike is of same kind as this instance; false otherwise
     */
    public boolean isSameKind(ObjectIdStore mapLike);

    /**
     * Creates a new store of a compatible type.
     *
     * @return a new instance of compatible type
     */
    public ObjectIdStore createInstance(Object context);
}
