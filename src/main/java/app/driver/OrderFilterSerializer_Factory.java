package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new OrderFilterSerializer from its providers. */
public final class OrderFilterSerializer_Factory implements Factory<OrderFilterSerializer> {
  public OrderFilterSerializer_Factory() {
  }

  @Override
  public OrderFilterSerializer get() {
    return newInstance();
  }

  public static OrderFilterSerializer_Factory create() {
    return new OrderFilterSerializer_Factory();
  }

  public static OrderFilterSerializer newInstance() {
    return new OrderFilterSerializer();
  }
}
