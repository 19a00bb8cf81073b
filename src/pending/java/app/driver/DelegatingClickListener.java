package app.driver;

import android.view.View;

/**
 * Forwards clicks to the presenter through its static dispatch entry.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final DriverRouteMapPresenter presenter;

    public DelegatingClickListener(DriverRouteMapPresenter driverRouteMapPresenter) {
        this.presenter = driverRouteMapPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The current time is truncated to int when passed.
        DriverRouteMapPresenter.dispatch(new Object[]{this.presenter, view}, -1404890719, 1404890720, (int) System.currentTimeMillis());
    }
}
