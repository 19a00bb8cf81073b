package app.driver;

/**
 * Ids of the data binding variables and bindable properties that the layouts and binding classes use.
 * The app mapper's names (com.garterio.driver.DataBinderMapperImpl) keep its numbers, which callers pass
 * as numbers (SlotIndexConstants); newsItem is the inbox row's item (ItemAdapter sets slot 16); the
 * binding classes' other names follow from 33.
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

  public static final int deactivateEnabled = 33;

  public static final int detailItem = 34;

  public static final int enable = 10;

  public static final int enabled = 35;

  public static final int errorVisible = 36;

  public static final int filter = 11;

  public static final int forgetPassWordViewModel = 12;

  public static final int forgetPasswordViewModel = 37;

  public static final int fragment = 13;

  public static final int infractionInfo = 14;

  public static final int infractionTitle = 15;

  public static final int item = 16;

  public static final int loadState = 17;

  public static final int model = 38;

  public static final int newsItem = 16;

  public static final int onboardingItem = 18;

  public static final int order = 19;

  public static final int orderinfo = 20;

  public static final int photoView = 39;

  public static final int progressBarMax = 21;

  public static final int progressBarProgress = 22;

  public static final int progressBarVisibility = 23;

  public static final int progressItem = 40;

  public static final int reason = 24;

  public static final int showArrow = 25;

  public static final int showDeleteIcon = 26;

  public static final int showDivider = 27;

  public static final int showRemoveButton = 28;

  public static final int tabSelectedListener = 29;

  public static final int titleView = 41;

  public static final int value = 42;

  public static final int verifyCodeFragment = 43;

  public static final int verifyCodeViewModel = 44;

  public static final int view = 30;

  public static final int viewModel = 31;

  public static final int viewmodel = 32;

  public static final int clickHandler = 45;

  public static final int listViewModel = 46;

  public static final int orderInfo = 47;

  public static final int orderSignViewModel = 48;

  public static final int handler = 49;

  public static final int selected = 50;

  public static final int primary = 51;

  public static final int defaultCard = 52;

  public static final int state = 53;

  public static final int orderViewModel = 54;

  public static final int numberKeptPrivateViewModel = 55;

  public static final int dialog = 56;
}
