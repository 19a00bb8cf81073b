package app.driver;

public class DecodeState2 {
    public int first;
    public int second;

}
