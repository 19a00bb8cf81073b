package app.driver;

public class DecodeState {
    public int depth;
    public char openQuote;

    public char closeQuote;
    public int position;

    // The same loop state under the names its other callers use; shape only, nothing decodes here.
    public int index;
    public char current;
    public int shift;
    public int length;
    public char previous;
    public int count;

}
