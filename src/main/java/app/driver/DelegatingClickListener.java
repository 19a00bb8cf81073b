/*
 * Turns a view click into a call to DriverRouteMapPresenter.refreshFromView, passing the presenter
 * captured at construction together with the clicked view.
 */
package app.driver;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final DriverRouteMapPresenter presenter;

    public DelegatingClickListener(DriverRouteMapPresenter driverRouteMapPresenter) {
        this.presenter = driverRouteMapPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriverRouteMapPresenter.refreshFromView(this.presenter, view);
    }
}
