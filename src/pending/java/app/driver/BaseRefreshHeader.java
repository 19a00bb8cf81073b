/*
 * Abstract RefreshDecorator base holding a wrapped decorator and a TwinklingRefreshLayout.OOOO
 * listener as protected fields for subclasses to use.
 */
package app.driver;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class BaseRefreshHeader implements RefreshDecorator {

    protected RefreshDecorator delegate;
    protected TwinklingRefreshLayout.OOOO listener;

    public BaseRefreshHeader(TwinklingRefreshLayout.OOOO listener, RefreshDecorator delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

}
