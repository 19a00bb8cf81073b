package androidx.recyclerview;

public final class R {

  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165529;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165530;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165531;
    public static final int fastscroll_default_thickness = 2131165489;
    public static final int fastscroll_margin = 2131165490;
    public static final int fastscroll_minimum_range = 2131165491;

    private dimen() {}
  }

  public static final class attr {
    public static final int fastScrollEnabled = 2130969140;
    public static final int fastScrollHorizontalThumbDrawable = 2130969141;
    public static final int fastScrollHorizontalTrackDrawable = 2130969142;
    public static final int fastScrollVerticalThumbDrawable = 2130969143;
    public static final int fastScrollVerticalTrackDrawable = 2130969144;
    public static final int layoutManager = 2130969331;
    public static final int recyclerViewStyle = 2130969723;
    public static final int reverseLayout = 2130969731;
    public static final int spanCount = 2130969826;
    public static final int stackFromEnd = 2130969894;

    private attr() {}
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 2131362724;

    private id() {}
  }

  public static final class styleable {
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_clipToPadding;
    public static final int RecyclerView_android_descendantFocusability;
    public static final int RecyclerView_android_orientation;
    public static final int RecyclerView_fastScrollEnabled;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable;
    public static final int RecyclerView_layoutManager;
    public static final int RecyclerView_reverseLayout;
    public static final int RecyclerView_spanCount;
    public static final int RecyclerView_stackFromEnd;

    static {
      int[] recyclerViewAttrs = new int[12];
      recyclerViewAttrs[3] = 2130969140;
      recyclerViewAttrs[4] = 2130969141;
      recyclerViewAttrs[5] = 2130969142;
      recyclerViewAttrs[6] = 2130969143;
      recyclerViewAttrs[7] = 2130969144;
      recyclerViewAttrs[8] = 2130969331;
      recyclerViewAttrs[9] = 2130969731;
      recyclerViewAttrs[10] = 2130969826;
      recyclerViewAttrs[11] = 2130969894;
      recyclerViewAttrs[0] = 16842948;
      recyclerViewAttrs[1] = 16842987;
      recyclerViewAttrs[2] = 16842993;
      RecyclerView = recyclerViewAttrs;
      RecyclerView_android_clipToPadding = 1;
      RecyclerView_android_descendantFocusability = 2;
      RecyclerView_android_orientation = 0;
      RecyclerView_fastScrollEnabled = 3;
      RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      RecyclerView_fastScrollVerticalThumbDrawable = 6;
      RecyclerView_fastScrollVerticalTrackDrawable = 7;
      RecyclerView_layoutManager = 8;
      RecyclerView_reverseLayout = 9;
      RecyclerView_spanCount = 10;
      RecyclerView_stackFromEnd = 11;
    }

    private styleable() {}
  }
}
