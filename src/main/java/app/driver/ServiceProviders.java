/*
 * Factories for a refresh header view and a loading view built from a Context.
 */
package app.driver;

import android.content.Context;

public interface ServiceProviders {
    RefreshHeader createRefreshHeader(Context inContext);
    LoadingView createLoadingView(Context inContext);
}
