package app.driver;

public class DecodeState5 {
    public char character;
    public char value;
    public int index;

    // The pair fields OrderEditReminderDialogFragment's string table walk uses; shape only, nothing decodes here.
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;

}
