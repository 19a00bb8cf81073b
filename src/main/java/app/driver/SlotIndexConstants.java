/*
 * Integer constants: literals whose names repeat their own values, and data-binding variable ids
 * copied from the generated BR class.
 */
package app.driver;

public class SlotIndexConstants {
    /**
     * Each SLOT_n constant holds the number n.
     */
    public static final int SLOT_23 = 23;
    public static final int SLOT_21 = 21;
    public static final int SLOT_16 = 16;

    public static final int SLOT_13 = 13;
    public static final int SLOT_2 = 2;
    public static final int SLOT_0 = 0;

    public static final int SLOT_22 = 22;
    public static final int SLOT_9 = 9;
    public static final int SLOT_6 = 6;
    public static final int SLOT_28 = 28;
    public static final int SLOT_19 = 19;
    public static final int SLOT_27 = 27;
    public static final int SLOT_25 = 25;
    public static final int SLOT_26 = 26;
    public static final int SLOT_31 = 31;

    /** Named variable ids; they take BR's values, which the binding classes share. */
    public static final int FRAGMENT = BR.fragment;
    public static final int DATA = BR.data;
    /**
     * These lower-case aliases hold the same ids as FRAGMENT and DATA, so either spelling can be
     * passed wherever a variable id is expected.
     */
    public static final int fragment = BR.fragment;
    public static final int data = BR.data;
    public static final int VIEW_MODEL = BR.viewModel;
    public static final int MODEL = BR.model;
    public static final int ENABLED = BR.enabled;
    /**
     * BR._all is the data-binding id meaning all properties; passing it to a change notification
     * refreshes every binding.
     */
    public static final int ALL = BR._all;
    public static final int HANDLER = BR.handler;
    public static final int SELECTED = BR.selected;
    public static final int PRIMARY = BR.primary;
    public static final int DEFAULT_CARD = BR.defaultCard;
    public static final int DIALOG = BR.dialog;
    public static final int ORDER_INFO = BR.orderInfo;
}
