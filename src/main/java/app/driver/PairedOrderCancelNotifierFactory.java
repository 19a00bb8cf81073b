package app.driver;

import dagger.internal.Factory;

/**
 * Builds the paired-order-cancel push notifier (RecordOrderNavigator, which takes nothing) for the
 * activity component. Each get() makes a new one.
 */
public final class PairedOrderCancelNotifierFactory implements Factory<RecordOrderNavigator> {

  @Override
  public RecordOrderNavigator get() {
    return newInstance();
  }

  public static PairedOrderCancelNotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordOrderNavigator newInstance() {
    return new RecordOrderNavigator();
  }

  private static final class InstanceHolder {
    private static final PairedOrderCancelNotifierFactory INSTANCE = new PairedOrderCancelNotifierFactory();
  }
}
