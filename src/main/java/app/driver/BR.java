package app.driver;

/**
 * Ids of the data binding variables and bindable properties that the layouts and binding classes use.
 */
public class BR {
  public static final int _all = 0;

  public static final int View = 1;

  public static final int actionClickListener = 2;

  public static final int activity = 3;

  public static final int additionalServicesData = 4;

  public static final int allowCallOption = 5;

  public static final int clickListener = 6;

  public static final int commonConfigProvider = 7;

  public static final int content = 8;

  public static final int data = 9;

  public static final int deactivateEnabled = 10;

  public static final int detailItem = 11;

  public static final int enable = 12;

  public static final int enabled = 13;

  public static final int errorVisible = 14;

  public static final int filter = 15;

  public static final int forgetPassWordViewModel = 16;

  public static final int forgetPasswordViewModel = 17;

  public static final int fragment = 18;

  public static final int infractionInfo = 19;

  public static final int infractionTitle = 20;

  public static final int item = 21;

  public static final int loadState = 22;

  public static final int model = 23;

  public static final int newsItem = 24;

  public static final int onboardingItem = 25;

  public static final int order = 26;

  public static final int orderinfo = 27;

  public static final int photoView = 28;

  public static final int progressBarMax = 29;

  public static final int progressBarProgress = 30;

  public static final int progressBarVisibility = 31;

  public static final int progressItem = 32;

  public static final int reason = 33;

  public static final int showArrow = 34;

  public static final int showDeleteIcon = 35;

  public static final int showDivider = 36;

  public static final int showRemoveButton = 37;

  public static final int tabSelectedListener = 38;

  public static final int titleView = 39;

  public static final int value = 40;

  public static final int verifyCodeFragment = 41;

  public static final int verifyCodeViewModel = 42;

  public static final int view = 43;

  public static final int viewModel = 44;

  public static final int viewmodel = 45;

  public static final int clickHandler = 46;

  public static final int listViewModel = 47;

  public static final int orderInfo = 48;

  public static final int orderSignViewModel = 49;

  public static final int handler = 50;

  public static final int selected = 51;

  public static final int primary = 52;

  public static final int defaultCard = 53;

  public static final int state = 54;

  public static final int orderViewModel = 55;

  public static final int numberKeptPrivateViewModel = 56;

  public static final int dialog = 57;
}
