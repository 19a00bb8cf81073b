package app.driver;

public class DecodeState4 {
    public int value;
    public int index;

}
