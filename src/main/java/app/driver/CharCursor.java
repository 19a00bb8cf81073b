package app.driver;

public class CharCursor {
    public int first;
    public int second;
    public int third;

    // The cursor under the names the char decoders use; shape only, nothing decodes here.
    public int index;
    public char current;
    public int shift;
    // The names MainActivity's char decoder uses.
    public int position;
    public char value;

}
