/*
 * RxJava consumer that captures a presenter and two flags at creation. For each emitted value, it
 * forwards them together with that value to the presenter's static dispatch method.
 */
package app.driver;

import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;

import io.reactivex.functions.Consumer;

public final class MainActivityPresenterConsumer implements Consumer {
    public final MainActivityPresenter presenter;
    public final boolean forceRefresh;
    public final boolean isDriverOnline;

    /**
     * The emitted value is cast to ApiResult, so a value of any other type fails with
     * ClassCastException before dispatch runs.
     */
    @Override
    public final void accept(Object obj) {
        // Hands the captured state and the result to the presenter's dispatcher
        MainActivityPresenter.dispatch(new Object[]{this.presenter, Boolean.valueOf(this.forceRefresh), Boolean.valueOf(this.isDriverOnline), (ApiResult) obj}, 1073673538, -1073673536, (int) System.currentTimeMillis());
    }

    public MainActivityPresenterConsumer(MainActivityPresenter mainActivityPresenter, boolean forceRefresh, boolean isDriverOnline) {
        this.presenter = mainActivityPresenter;
        this.forceRefresh = forceRefresh;
        this.isDriverOnline = isDriverOnline;
    }
}
