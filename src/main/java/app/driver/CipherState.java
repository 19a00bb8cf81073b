package app.driver;

public class CipherState {
    public int first;
    public char firstChar;
    public char secondChar;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

}
