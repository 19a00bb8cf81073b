package app.driver;

/**
 * Loop state of a hidden-string lookup (com.ellenia.wp.sslpinning.SSL's pair decode): only the
 * fields its caller reads and writes. SHAPE ONLY: nothing here decodes; the reflective steps that
 * would fill it are looked up through ReflectionCache, which holds no classes, so the lookup fails.
 */
public class PairDecodeState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
