/*
 * Contract for an object that mirrors a Fragment's lifecycle, declared in Android's call order
 * from onAttach to onDetach. onCreateView receives the already built view instead of returning
 * one, and isAdded is the only query.
 */
package com.garterio.lib_common.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface FragmentDelegate {

    String FRAGMENT_DELEGATE = "FRAGMENT_DELEGATE";

    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    void onActivityCreate(Bundle savedInstanceState);

    void onCreateView(View view, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroyView();

    void onDestroy();

    void onDetach();

    boolean isAdded();
}
