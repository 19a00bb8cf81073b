package com.garterio.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garterio.lib_common.delegate.IFragment;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.integration.cache.CacheType;
import com.garterio.lib_common.mvp.IPresenter;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.widget.GlobalLibProgressDialog;

import javax.inject.Inject;

/**
 * Base of the MVP fragments: the view comes from {@link #initView}, the presenter is injected
 * through {@link #setupFragmentComponent} (called with the app component by the fragment
 * lifecycle handler, which also calls {@link #initData}), and is destroyed with the fragment.
 */
public abstract class BaseFragement<P extends IPresenter> extends Fragment implements IFragment {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    @Inject
    protected P mPresenter;

    private Cache<String, Object> mCache;

    private GlobalLibProgressDialog progressDialog;

    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = GlobalUtils.obtainAppComponentFromContext(requireActivity())
                    .cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Shows the app's progress dialog over the screen (as BaseBindingFragment's); skipped once
     * the fragment has no host.
     */
    public void showLoadingDialog() {
        if (getContext() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new GlobalLibProgressDialog(requireContext());
        }
        progressDialog.show();
    }

    public void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
