/*
 * Implements ServiceProviders by returning a new RecyclerViewLoadingLayout as the refresh header
 * and a new BottomLoadingLayout as the loading view, both built from the given context.
 */
package app.driver;

import android.content.Context;

import com.garterio.driver.module_record.customview.BottomLoadingLayout;
import com.garterio.driver.module_record.customview.RecyclerViewLoadingLayout;

public class LoadingLayoutFactory implements ServiceProviders {
    @Override
    public RefreshHeader createRefreshHeader(Context context) {
        return new RecyclerViewLoadingLayout(context);
    }

    @Override
    public LoadingView createLoadingView(Context context) {
        return new BottomLoadingLayout(context);
    }
}
