package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, get() yields a RecordStyleFactory built from the Context the provider returns.
 */
public final class AppContextFactory implements lqh {
  private final lty<Context> contextProvider;

  public AppContextFactory(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createRecordStyleFactory();
  }

  public RecordStyleFactory createRecordStyleFactory() {
    return newInstance(contextProvider.get());
  }

  public static AppContextFactory create(lty<Context> contextProvider) {
    return new AppContextFactory(contextProvider);
  }

  public static RecordStyleFactory newInstance(Context context) {
    return new RecordStyleFactory(context);
  }
}
