package app.driver;

public class IndexHolder {
    public int index;

}
