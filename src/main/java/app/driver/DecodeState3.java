package app.driver;

public class DecodeState3 {
    public int start;
    public int end;
    // The key and cursor that OrderKeyProvider's and the order screens' decoders keep here.
    public int key;
    public int index;

}
