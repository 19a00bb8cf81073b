package app.driver;

import gnet.android.GNetClientType;

/** Picks the engine that runs a request (ClientRegistry falls back to a registered one when the pick has none). */
public interface ClientSelector {
    GNetClientType select(RawRequest request);
}
