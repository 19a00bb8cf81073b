package app.driver;

public class DecodeState3 {
    public int start;
    public int end;

}
