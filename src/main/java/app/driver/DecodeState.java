package app.driver;

public class DecodeState {
    public int depth;
    public char openQuote;

    public char closeQuote;
    public int position;

}
