/*
 * Supplies a List<String> from NtpServiceModule.Companion, built from a ProfileInfo and a
 * DriverTripInfo that are drawn from two injected providers on every get(). The module's result
 * passes through Preconditions.checkNotNull before it is returned.
 */
package com.garterio.lib_common.di.module;

import java.util.List;

import app.driver.DriverTripInfo;
import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
import app.driver.ProfileInfo;

public final class NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory implements Factory<List<String>> {
  private final Provider<ProfileInfo> urlConfigProvider;

  private final Provider<DriverTripInfo> appConfigProvider;

  public NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory(
      Provider<ProfileInfo> urlConfigProvider, Provider<DriverTripInfo> appConfigProvider) {
    this.urlConfigProvider = urlConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public List<String> get() {
    // Both providers are queried each time, left to right with the ProfileInfo first. Nothing is
    // stored, so the list reflects whatever those providers return at that moment.
    return provideNtpWhiteList$lib_common_indiaPrdRelease(urlConfigProvider.get(), appConfigProvider.get());
  }

  public static NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory create(
      Provider<ProfileInfo> urlConfigProvider, Provider<DriverTripInfo> appConfigProvider) {
    // create() returns a new factory on each call rather than a shared instance, because each one
    // carries its own pair of providers.
    return new NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory(urlConfigProvider, appConfigProvider);
  }

  public static List<String> provideNtpWhiteList$lib_common_indiaPrdRelease(
      ProfileInfo urlConfig, DriverTripInfo appConfig) {
    return Preconditions.checkNotNull(NtpServiceModule.Companion.provideNtpWhiteList$lib_common_indiaPrdRelease(urlConfig, appConfig));
  }
}
