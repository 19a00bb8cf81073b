package app.driver;

/**
 * Plain int constants are inlined into callers at compile time, so changing one needs a rebuild of
 * its users.
 */
public class NumericConstants {

  public static final int THREE = 3;

  public static final int ZERO = 0;

  public static final int THIRTY_ONE = 31;

  public static final int SIXTEEN = 16;

  /** The remark binding's variable id, BR's. */
  public static final int viewModel = BR.viewModel;
}
