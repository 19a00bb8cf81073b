package app.driver;

public class DecodeState5 {
    public char character;
    public int value;

}
