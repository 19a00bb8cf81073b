package com.garterio.lib_common.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.garterio.common_android.activity.AppCompatNotificationActivity;
import com.garterio.lib_common.delegate.IActivity;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.integration.cache.CacheType;
import com.garterio.lib_common.mvp.IPresenter;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.widget.GlobalLibProgressDialog;

import javax.inject.Inject;

import app.driver.DriverLogger;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: the layout comes from {@link #initView}, its views are bound into the
 * screen's fields (its _ViewBinding), then {@link #initData} runs.
 * The presenter is injected through {@link #setupActivityComponent}, which the activity
 * lifecycle handler calls with the app component while the screen is created, and is destroyed
 * with the screen.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatNotificationActivity implements IActivity {

    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    @Inject
    public DriverLogger appLogger;

    private Cache<String, Object> mCache;

    private GlobalLibProgressDialog globalProgressDialog;

    private Unbinder mUnbinder;

    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = GlobalUtils.obtainAppComponentFromContext(this).cacheFactory()
                    .build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        // 0 means the screen sets its content itself.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Shows the shared progress dialog, as BaseMvvmActivity does; not once the screen is destroyed. */
    public void showLoadingDialog() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            return;
        }
        if (globalProgressDialog == null) {
            globalProgressDialog = new GlobalLibProgressDialog(this);
        }
        try {
            globalProgressDialog.show();
        } catch (Exception e) {
            appLogger.error(e);
        }
    }

    public void hideLoadingDialog() {
        if (globalProgressDialog != null && globalProgressDialog.isShowing()) {
            globalProgressDialog.dismiss();
        }
        globalProgressDialog = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
