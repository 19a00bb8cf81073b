// Stand-in for gnet.android.GNetUninitializedException (the gnet network library, which the registry
// does not serve): thrown when a client is asked for before gnet is set up.
package gnet.android;

public class GNetUninitializedException extends IllegalStateException {
    public GNetUninitializedException(String message) {
        super(message);
    }
}
