package app.driver;

public class IndexHolder {
    public int value;

}
