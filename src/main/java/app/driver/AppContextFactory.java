/*
 * Builds a RecordStyleFactory from an Android Context. get() and createRecordStyleFactory() take a
 * Context from the stored provider on every call and pass it to the static newInstance, which a
 * caller already holding a Context can also call directly.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppContextFactory implements Factory {
  private final Provider<Context> contextProvider;

  public AppContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createRecordStyleFactory();
  }

  public RecordStyleFactory createRecordStyleFactory() {
    return newInstance(contextProvider.get());
  }

  public static AppContextFactory create(Provider<Context> contextProvider) {
    return new AppContextFactory(contextProvider);
  }

  public static RecordStyleFactory newInstance(Context context) {
    return new RecordStyleFactory(context);
  }
}
