/*
 * Shares one set of app-wide values (API address, city, user token and such) through a lazily
 * created singleton that implements the same interface it wraps. Every getter forwards to the
 * delegate installed by init. Until init runs, the getters return fallback values: null, or 4 for
 * the app source. init also passes the Application to AppContextHolder, so it needs to run early,
 * before any code relies on either.
 */
package app.driver;

import android.app.Application;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.util.HashMap;

/**
 * Class Name:BaseDelegateManager
 **/
public class BaseDelegateManager implements IBaseDelegate {
    /**
     * Set only by init. It stays null until then, and every forwarding method checks for that.
     */
    private IBaseDelegate delegate;

    /**
     * Double-checked locking. The outer read skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static BaseDelegateManager getInstance() {
        if (instance == null) {
            synchronized (BaseDelegateManager.class) {
                if (instance == null) {
                    instance = new BaseDelegateManager();
                }
            }
        }
        return instance;
    }

    /**
     * volatile, so a thread that reads a non-null reference also sees a fully constructed object.
     */
    private static volatile BaseDelegateManager instance;

    private BaseDelegateManager() {

    }

    public IBaseDelegate getDelegate() {
        return delegate;
    }

    /**
     * Replaces any earlier delegate, so calling this again switches the source for every later
     * call.
     */
    public void init(Application application, IBaseDelegate newDelegate) {
        this.delegate = newDelegate;
        AppContextHolder.setApplication(application);
    }

    @Override
    public String getApiUrl() {
        if (delegate != null) {
            return delegate.getApiUrl();
        }
        return null;
    }

    @Override
    public String getApiUrlSuffix() {
        if (delegate != null) {
            return delegate.getApiUrlSuffix();
        }
        return null;
    }

    @Override
    public int getAppSource() {
        if (delegate != null) {
            return delegate.getAppSource();
        }
        // Unlike the other getters, this one falls back to the fixed value 4 instead of null,
        // because the return type is a primitive int.
        return 4;
    }


    @Override
    public String getCityId() {
        if (delegate != null) {
            return delegate.getCityId();
        }
        return null;
    }

    @Override
    public String getCityName() {
        if (delegate != null) {
            return delegate.getCityName();
        }
        return null;
    }


    @Override
    public HashMap<String, String> getExtensionParams() {
        // The delegate's map is returned as it is. Without a delegate the result is null, so
        // callers must null-check before reading from it or adding to it.
        if (delegate != null) {
            return delegate.getExtensionParams();
        }
        return null;
    }

    @Override
    public String getFid() {
        if (delegate != null) {
            return delegate.getFid();

        }
        return null;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        if (delegate != null) {
            return delegate.getHeaders();
        }
        return null;
    }

    @Override
    public String getPhoneValue() {
        if (delegate != null) {
            return delegate.getPhoneValue();

        }
        return null;
    }

    @Override
    public String getToken() {
        if (delegate != null) {
            return delegate.getToken();

        }
        return null;
    }

    @Override
    public String getUserMd5() {
        if (delegate != null) {
            return delegate.getUserMd5();
        }
        return null;
    }

    @Override
    public Object onExtension(int extensionType, Object... objects) {
        if (delegate != null) {
            // Java passes the varargs array itself, so the delegate receives exactly the arguments
            // the caller gave.
            return delegate.onExtension(extensionType, objects);
        }
        return null;
    }
}
