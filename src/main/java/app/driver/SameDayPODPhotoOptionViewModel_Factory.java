/*
 * Builds SameDayPODPhotoOptionViewModel instances; the only dependency is a Triple3Holder drawn
 * from sessionStore on each get call, so every call returns a new view model, while sharing of the
 * holder is decided by the provider.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODPhotoOptionViewModel_Factory implements Factory {
  private final Provider<Triple3Holder> sessionStore;

  public SameDayPODPhotoOptionViewModel_Factory(Provider<Triple3Holder> sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODPhotoOptionViewModel provideViewModel() {
    return newInstance(sessionStore.get());
  }

  public static SameDayPODPhotoOptionViewModel_Factory create(Provider<Triple3Holder> sessionStore) {
    return new SameDayPODPhotoOptionViewModel_Factory(sessionStore);
  }

  /**
   * Entry point for callers that already hold the Triple3Holder.
   */
  public static SameDayPODPhotoOptionViewModel newInstance(Triple3Holder sessionStore) {
    return new SameDayPODPhotoOptionViewModel(sessionStore);
  }
}
