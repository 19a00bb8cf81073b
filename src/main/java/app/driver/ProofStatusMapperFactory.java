/*
 * Supplies ProofStatusMapper instances. create always returns the single shared factory from
 * InstanceHolder, and each provide call constructs a new mapper through its public no-argument
 * constructor.
 */
package app.driver;

import dagger.internal.Factory;

public final class ProofStatusMapperFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public ProofStatusMapper provide() {
    return provideStatusMapper();
  }

  public static ProofStatusMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static ProofStatusMapper provideStatusMapper() {
    return new ProofStatusMapper();
  }

  static final class InstanceHolder {
    private static final ProofStatusMapperFactory INSTANCE = new ProofStatusMapperFactory();

    static ProofStatusMapperFactory instance() {
      return INSTANCE;
    }
  }
}
