package app.driver;

/**
 * The pair-cipher state of the hidden-string helper in the contact screen's view model, whose pair
 * is held as chars (CipherState holds it as ints). SHAPE ONLY: the fields the caller reads and
 * writes, nothing else; nothing here decodes anything, and the lookups around it fail at run time
 * as the other hidden-string helpers do.
 */
public class CipherPairState {
    public int position;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
