/*
 * Base activity that wraps each subclass screen in a shared shell with a title, a divider and a
 * back button, and slides screens in and out sideways. onCreate inflates the shell, places the
 * body from getLayoutId in the shell's container, binds views with ButterKnife and sets the
 * content. It then calls the subclass hooks in a fixed order: onReceiveExtras, initState,
 * setListeners and onContentReady. The back button records the click and finishes the activity.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.mvp.IPresenter;

import app.driver.TransitionHelper;
import app.driver.ViewClickTracker;

public abstract class AppBaseActivity<P extends IPresenter> extends BaseActivity {
    private ImageButton btnLeft;
    private View barDivider;
    private FrameLayout flContainer;
    protected TextView tvTitle;
    /**
     * Switches both the enter slide in onCreate and the exit slide in finish; it must already be
     * false when this onCreate runs for the enter slide to be skipped.
     */
    public boolean transitionEnabled = true;

    private void applyEnterAnimation() {
        if (this.transitionEnabled) {
            TransitionHelper.overrideTransition(this, false, R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is overridden after super.finish, so it replaces the default closing
        // transition.
        if (this.transitionEnabled) {
            TransitionHelper.overrideTransition(this, true, R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    protected abstract int getLayoutId();

    protected void initState() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyEnterAnimation();
        LayoutInflater layoutInflater = getLayoutInflater();
        // No parent is given, so the shell root is attached to the window only by setContentView
        // below.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.personal_activity_layout, (ViewGroup) null);
        this.barDivider = viewGroup.findViewById(R.id.barDivider);
        this.btnLeft = (ImageButton) viewGroup.findViewById(R.id.iconLeftBtn);
        this.flContainer = (FrameLayout) viewGroup.findViewById(R.id.fragment_container);
        this.tvTitle = (TextView) viewGroup.findViewById(R.id.tvTitle);
        int layoutId = getLayoutId();
        // A subclass that returns 0 gets only the shell, with an empty container.
        if (layoutId != 0) {
            // The body fills the container in both directions.
            this.flContainer.addView(layoutInflater.inflate(layoutId, (ViewGroup) null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Binding runs after the body has been added and targets the shell root, so subclass
        // @BindView fields can reach views in both the shell and the body.
        ButterKnife.bind(this, viewGroup);
        setContentView(viewGroup);
        // Extras are delivered before initState, so state set up there can already use the values
        // from the starting intent.
        if (getIntent().getExtras() != null) {
            onReceiveExtras(getIntent().getExtras());
        }
        initState();
        setListeners();
        onContentReady();
    }

    protected void onContentReady() {
    }

    /**
     * A subclass that overrides this must call super, or the back button stops working.
     */
    protected void setListeners() {
        this.btnLeft.setOnClickListener(view -> onLeftButtonClick(view));
    }

    protected void onReceiveExtras(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onLeftButtonClick(View view) {
        ViewClickTracker.trackClick(view);
        onBackClick(view);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
