package app.driver;

import com.garterio.global.driver.domain.order.DriverKitCheckTriggerCompleteOrderUseCase;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds DriverKitCheckTriggerCompleteOrderUseCase from the order API provider, which is read only
 * when provide runs.
 */
public final class CompleteOrderUseCaseFactory implements lqh {
  private final lty<OrderApiService> orderApiServiceProvider;

  public CompleteOrderUseCaseFactory(lty<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DriverKitCheckTriggerCompleteOrderUseCase provide() {
    // The provider is read on every call, so each result gets whatever it currently returns.
    return newInstance(orderApiServiceProvider.get());
  }

  public static CompleteOrderUseCaseFactory createFactory(
      lty<OrderApiService> orderApiServiceProvider) {
    return new CompleteOrderUseCaseFactory(orderApiServiceProvider);
  }

  public static DriverKitCheckTriggerCompleteOrderUseCase newInstance(
      OrderApiService orderApiService) {
    return new DriverKitCheckTriggerCompleteOrderUseCase(orderApiService);
  }
}
