package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the vehicle-change-rejected push notifier (VehicleChangeCaptchaHandler) for the activity component. Each get() makes a new one.
 */
public final class VehicleChangeRejectedNotifierFactory implements Factory<VehicleChangeCaptchaHandler> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

  public VehicleChangeRejectedNotifierFactory(Provider<FragmentActivity> fragmentActivityProvider, Provider<HCaptchaVerifier> hCaptchaVerifierProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.hCaptchaVerifierProvider = hCaptchaVerifierProvider;
  }

  @Override
  public VehicleChangeCaptchaHandler get() {
    return newInstance(fragmentActivityProvider.get(), hCaptchaVerifierProvider.get());
  }

  public static VehicleChangeRejectedNotifierFactory create(Provider<FragmentActivity> fragmentActivityProvider, Provider<HCaptchaVerifier> hCaptchaVerifierProvider) {
    return new VehicleChangeRejectedNotifierFactory(fragmentActivityProvider, hCaptchaVerifierProvider);
  }

  public static VehicleChangeCaptchaHandler newInstance(FragmentActivity fragmentActivity, HCaptchaVerifier hCaptchaVerifier) {
    return new VehicleChangeCaptchaHandler(fragmentActivity, hCaptchaVerifier);
  }
}
