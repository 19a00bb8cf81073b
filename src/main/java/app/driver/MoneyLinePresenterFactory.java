/*
 * Creates a MoneyLinePresenter from a model and a View2 fetched from Providers on each call, so
 * every get builds a new presenter; unlike the income factory, no fields are set afterward.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MoneyLinePresenterFactory implements Factory {
  private final Provider<MoneyLineContract.Model> modelProvider;

  private final Provider<MoneyLineContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public MoneyLinePresenterFactory(Provider<MoneyLineContract.Model> modelProvider,
      Provider<MoneyLineContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public MoneyLinePresenter createPresenter() {
    // The model is fetched before the view, in newInstance's parameter order.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static MoneyLinePresenterFactory create(
      Provider<MoneyLineContract.Model> modelProvider,
      Provider<MoneyLineContract.View2> viewProvider) {
    return new MoneyLinePresenterFactory(modelProvider, viewProvider);
  }

  public static MoneyLinePresenter newInstance(MoneyLineContract.Model model,
      MoneyLineContract.View2 view) {
    return new MoneyLinePresenter(model, view);
  }
}
