package com.garterio.lib_common.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garterio.lib_common.utils.GlobalUtils;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Carries an {@link IFragment} through its lifecycle: on create it joins the event bus (when the
 * fragment asks for it) and hands the fragment the app component to inject itself; its view's
 * bound fields are bound when the view is created and unbound with it; once its
 * activity is created the fragment loads its data; on destroy it leaves the bus again.
 */
public class FragmentDelegateImpl implements FragmentDelegate {

    private FragmentManager mFragmentManager;

    private Fragment mFragment;

    private IFragment iFragment;

    private Unbinder mUnbinder;

    public FragmentDelegateImpl(FragmentManager fragmentManager, Fragment fragment) {
        this.mFragmentManager = fragmentManager;
        this.mFragment = fragment;
        this.iFragment = (IFragment) fragment;
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (iFragment.useEventBus()) {
            EventBus.getDefault().register(mFragment);
        }
        iFragment.setupFragmentComponent(GlobalUtils.obtainAppComponentFromContext(mFragment.requireActivity()));
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        iFragment.initData(savedInstanceState);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The fragment's @BindView fields and click handlers (its _ViewBinding) are bound to its view.
        if (view != null) {
            mUnbinder = ButterKnife.bind(mFragment, view);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        if (iFragment != null && iFragment.useEventBus()) {
            EventBus.getDefault().unregister(mFragment);
        }
        this.mFragmentManager = null;
        this.mFragment = null;
        this.iFragment = null;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean isAdded() {
        return mFragment != null && mFragment.isAdded();
    }
}
