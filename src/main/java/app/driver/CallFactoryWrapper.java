/*
 * Adapts a dagger Lazy into OkHttp's Call.Factory: each newCall packs the held Lazy and the
 * request into an array, passes it to RemoteModule.Companion.dispatch and casts what comes back to
 * Call.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.Lazy;

import okhttp3.Call;
import okhttp3.Request;

public final class CallFactoryWrapper implements Call.Factory {

  public final Lazy callLazy;

  public CallFactoryWrapper(Lazy callLazy) {
    this.callLazy = callLazy;
  }

  @Override
  public Call newCall(Request request) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return (Call) RemoteModule.Companion.dispatch(new Object[]{callLazy, request}, 157729408, -157729406, (int) System.currentTimeMillis());
  }
}
