package app.driver;

public class CharCursor {
    public int first;
    public int second;
    public int third;

}
