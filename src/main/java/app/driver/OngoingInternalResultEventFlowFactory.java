/*
 * Creates OngoingFlowEventBus objects, one per get() call, so two callers that each call get()
 * receive separate buses. create() returns the one factory kept in InstanceHolder.
 */
package app.driver;

import dagger.internal.Factory;

public final class OngoingInternalResultEventFlowFactory implements Factory {
  @Override
  public Object get() {
    return createOngoingInternalResultEventFlow();
  }

  public static OngoingInternalResultEventFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public OngoingFlowEventBus createOngoingInternalResultEventFlow() {
    return newOngoingInternalResultEventFlow();
  }

  public static OngoingFlowEventBus newOngoingInternalResultEventFlow() {
    return new OngoingFlowEventBus();
  }

  private static final class InstanceHolder {
    private static final OngoingInternalResultEventFlowFactory INSTANCE = new OngoingInternalResultEventFlowFactory();
  }
}
