package com.garterio.lib_common.base;

import com.garterio.lib_common.mvp.IPresenter;

import app.driver.DriverLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter and the logger of a {@link BaseActivity}.
 */
public final class BaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider,
      Provider<DriverLogger> appLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider, Provider<DriverLogger> appLoggerProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider, appLoggerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppLogger(BaseActivity<?> instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
