package app.driver;

/**
 * Interface implemented by types that are identified by name.
 */
public interface NamedElement
{
    /**
     * Accessor for the name of this element.
     */
    String getName();
    
}
