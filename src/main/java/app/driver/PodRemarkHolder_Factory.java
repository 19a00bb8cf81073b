/*
 * Creates PodRemarkHolder objects; the stateless factory is shared through create, while each get
 * returns a new holder.
 */
package app.driver;

import dagger.internal.Factory;

public final class PodRemarkHolder_Factory implements Factory {
  @Override
  public Object get() {
    return provideHolder();
  }

  public PodRemarkHolder provideHolder() {
    return newInstance();
  }

  public static PodRemarkHolder_Factory create() {
    return SingletonHolder.getInstance();
  }

  public static PodRemarkHolder newInstance() {
    return new PodRemarkHolder();
  }

  /**
   * Class initialization runs once, on first use, so INSTANCE is built lazily and only once.
   */
  static final class SingletonHolder {
    private static final PodRemarkHolder_Factory INSTANCE = new PodRemarkHolder_Factory();

    static PodRemarkHolder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
