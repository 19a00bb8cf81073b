/*
 * Creates a new LoadingStateHolder on each get(). The factory itself is a single instance, which
 * the JVM builds when create() first touches InstanceHolder.
 */
package app.driver;

import dagger.internal.Factory;

public final class OngoingFlowStateFactory implements Factory {
  @Override
  public Object get() {
    return createOngoingFlowState();
  }

  public LoadingStateHolder createOngoingFlowState() {
    return newOngoingFlowState();
  }

  public static LoadingStateHolder newOngoingFlowState() {
    return new LoadingStateHolder();
  }

  public static OngoingFlowStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final OngoingFlowStateFactory INSTANCE = new OngoingFlowStateFactory();
  }
}
