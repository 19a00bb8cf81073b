/*
 * Singleton that implements ISecurityDelegate by forwarding each call to a delegate set at
 * runtime. Every forwarded call returns null while no delegate is set.
 */
package app.driver;

import com.ellenia.post.map.common.security.ISecurityDelegate;

import java.util.HashMap;

/**
 * 安全模块管理器
 */

public class SecurityDelegateProxy implements ISecurityDelegate {

    private ISecurityDelegate delegate;

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile SecurityDelegateProxy instance;

    private SecurityDelegateProxy() {

    }

    public static SecurityDelegateProxy getInstance() {
        // The unlocked check avoids locking once the instance exists; the second check inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (SecurityDelegateProxy.class) {
                if (instance == null) {
                    instance = new SecurityDelegateProxy();
                }
            }
        }
        return instance;
    }

    public void setDelegate(ISecurityDelegate delegate) {
        this.delegate = delegate;
    }

    public ISecurityDelegate getDelegate() {
        return delegate;
    }

    @Override
    public HashMap<String, String> onHttpRequest(String method, HashMap<String, String> getParams, HashMap<String, String> postParams) {
        // Reads the field once into a local so a concurrent setDelegate(null) cannot clear it
        // between the null check and the call.
        ISecurityDelegate current = delegate;
        if (current == null) {
            return null;
        }
        return current.onHttpRequest(method, getParams, postParams);
    }

    @Override
    public String toSecurityParams(HashMap<String, String> sg) {
        ISecurityDelegate current = delegate;
        if (current == null) {
            return null;
        }
        return current.toSecurityParams(sg);
    }
}
