/*
 * Stateless BiConsumer that passes a Unit result and a Throwable straight to the presenter's
 * static onLogoutResult, so one instance can serve any number of calls.
 */
package app.driver;

import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;


import java.util.function.BiConsumer;

import kotlin.Unit;

public final class MainActivityPresenterErrorConsumer implements BiConsumer {
    public BiConsumer andThen(BiConsumer biConsumer) {
        // Delegates to BiConsumer's default andThen.
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override
    public final void accept(Object unit, Object throwable) {
        // Both casts throw ClassCastException on other types; null values pass the casts
        // unchanged.
        MainActivityPresenter.onLogoutResult((Unit) unit, (Throwable) throwable);
    }
}
