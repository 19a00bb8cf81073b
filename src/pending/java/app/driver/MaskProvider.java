package app.driver;

/**
 * Interface for types that expose on/off settings as a bit mask.
 */
public interface MaskProvider
   extends MaskSource
{
    /**
     * Accessor for the bit mask of on/off settings.
     */
    @Override
    int getMask();
    
}
