/*
 * Shows a driver's detail screen by hosting a settings list fragment built from the account info
 * passed in the launching intent. Dagger injection is wired in setupActivityComponent, initView
 * supplies the layout, and initData reads the intent extras, adds the fragment into flDetail and
 * plays an entry animation. Without usable account info, initData shows a warning snackbar and
 * finishes instead. Back navigation plays a slide-right exit animation.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.os.Bundle;

import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.view.SettingListFragment;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;

import app.driver.DaggerPersonalDetailComponent;
import app.driver.PlaceholderPresenter;
import app.driver.TransitionHelper;

public class PersonalDetailActivity extends BaseActivity<PlaceholderPresenter> {
  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPersonalDetailComponent.builder().appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build()
            .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.personal_activity_my_detail;
  }

  @Override
  public void initData(Bundle extras) {
    // Only a null bundle gets past here, so the fragment is added only on a call that receives
    // null; the account info is then read from the intent itself, not from this parameter.
    if (extras != null) return;
    extras = getIntent().getExtras();
    SettingListFragment fragment = null;
    // Both a present key and a non-null value are required; a key mapped to null takes the error
    // branch.
    if (extras != null && extras.containsKey("KEY_DRIVER_ACCOUNT_INFO") && extras.getSerializable("KEY_DRIVER_ACCOUNT_INFO") != null) {
      DriverAccountInfo driverAccountInfo = (DriverAccountInfo) extras.getSerializable("KEY_DRIVER_ACCOUNT_INFO");
      fragment = SettingListFragment.Companion.newInstance(driverAccountInfo);
    } else {
      (new CommonSnackBarDialogFragment.Builder())
              .setWarning()
              .setDescription(getString(R.string.app_common_generic_error_message))
              .build()
              .show(getSupportFragmentManager());
      // The activity finishes with fragment still null, so the check below skips adding a fragment
      // to a finishing screen.
      this.finish();
    }
    if (fragment == null) return;
    this.getSupportFragmentManager().beginTransaction().add(R.id.flDetail, fragment).commit();
    // The translate-in/out pair is applied right after the add is committed.
    TransitionHelper.overrideTransition(this, false, R.anim.personal_translate_in, R.anim.personal_translate_out);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super.onBackPressed, so the slide-right pair replaces the default transition.
    TransitionHelper.overrideTransition(this, true, R.anim.slide_right_in, R.anim.slide_right_out);
  }

  @Override
  public void attachBaseContext(Context baseContext) {
    super.attachBaseContext(baseContext);
  }


  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

}
