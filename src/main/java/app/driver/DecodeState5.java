package app.driver;

public class DecodeState5 {
    public char character;
    public char value;
    public int index;

}
