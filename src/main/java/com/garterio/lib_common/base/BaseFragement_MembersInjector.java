package com.garterio.lib_common.base;

import com.garterio.lib_common.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter of a {@link BaseFragement}.
 */
public final class BaseFragement_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragement<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseFragement_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragement<P>> create(Provider<P> mPresenterProvider) {
    return new BaseFragement_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragement<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseFragement<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
