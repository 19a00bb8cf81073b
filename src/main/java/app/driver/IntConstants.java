package app.driver;

/**
 * The variable ids as the order-record binding classes name them; they take BR's values, like
 * SlotIndexConstants.
 */
public class IntConstants {
    public static final int _all = BR._all;
    public static final int all = BR._all;
    public static final int activity = BR.activity;
    public static final int fragment = BR.fragment;
    public static final int viewModel = BR.viewModel;
    public static final int state = BR.state;
    public static final int orderViewModel = BR.orderViewModel;
    public static final int numberKeptPrivateViewModel = BR.numberKeptPrivateViewModel;
}
