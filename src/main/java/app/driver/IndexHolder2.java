package app.driver;

public class IndexHolder2 {
    public int offset;
    public int index;

}
