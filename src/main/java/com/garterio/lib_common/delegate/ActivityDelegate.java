/*
 * Contract for an object that receives an Activity's lifecycle callbacks, from onCreate through
 * onDestroy. It also holds string constants, three of which equal Android layout class simple
 * names.
 */
package com.garterio.lib_common.delegate;

import android.os.Bundle;

public interface ActivityDelegate {

    String ACTIVITY_DELEGATE = "ACTIVITY_DELEGATE";
    String LAYOUT_LINEARLAYOUT = "LinearLayout";
    String LAYOUT_FRAMELAYOUT = "FrameLayout";
    String LAYOUT_RELATIVELAYOUT = "RelativeLayout";

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();
}
