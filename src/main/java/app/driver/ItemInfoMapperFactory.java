/*
 * Builds ItemInfoMapper, which has no dependencies. create always returns the one shared factory
 * held lazily in InstanceHolder, while get still constructs a new mapper on each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class ItemInfoMapperFactory implements Factory<ItemInfoMapper> {
  @Override
  public ItemInfoMapper get() {
    return newInstance();
  }

  public static ItemInfoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemInfoMapper newInstance() {
    return new ItemInfoMapper();
  }

  static final class InstanceHolder {
    private static final ItemInfoMapperFactory INSTANCE = new ItemInfoMapperFactory();
  }
}
