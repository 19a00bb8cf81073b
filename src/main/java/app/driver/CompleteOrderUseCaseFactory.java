/*
 * Supplies DriverKitCheckTriggerCompleteOrderUseCase instances through Dagger's Factory interface.
 * Each provide call fetches an OrderApiService from the stored provider and passes it to
 * newInstance, which constructs a new use case.
 */
package app.driver;

import com.garterio.global.driver.domain.order.DriverKitCheckTriggerCompleteOrderUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteOrderUseCaseFactory implements Factory {
  private final Provider<OrderApiService> orderApiServiceProvider;

  public CompleteOrderUseCaseFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    // Factory is implemented without a type argument, so get returns Object; callers that want the
    // typed result use provide.
    return provide();
  }

  public DriverKitCheckTriggerCompleteOrderUseCase provide() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static CompleteOrderUseCaseFactory createFactory(
      Provider<OrderApiService> orderApiServiceProvider) {
    return new CompleteOrderUseCaseFactory(orderApiServiceProvider);
  }

  public static DriverKitCheckTriggerCompleteOrderUseCase newInstance(
      OrderApiService orderApiService) {
    return new DriverKitCheckTriggerCompleteOrderUseCase(orderApiService);
  }
}
