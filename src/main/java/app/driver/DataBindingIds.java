package app.driver;

/**
 * Variable ids passed to setVariable() and notifyPropertyChanged() by the bindings.
 */
public class DataBindingIds {
  /**
   * Zero is passed as the field id when a whole observed object changed.
   */
  public static final int ALL = 0;
  public static final int CONTENT = 8;
  public static final int MODEL = 32;
}
