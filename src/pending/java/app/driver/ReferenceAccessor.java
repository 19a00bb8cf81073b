package app.driver;

public final class ReferenceAccessor
{
    /**
     * Returns ItemFilter.EMPTY_VALUE for any argument; the argument is not read.
     */
    public static ValueWrapper getReference(final ItemFilter itemFilter) {
        return ItemFilter.EMPTY_VALUE;
    }
}
