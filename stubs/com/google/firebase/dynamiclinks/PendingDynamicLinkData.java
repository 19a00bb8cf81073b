// Stand-in for Firebase Dynamic Links' resolved link, which the registry does not serve.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PendingDynamicLinkData {
    private final Uri link;
    private final int minimumAppVersion;
    private final Intent updateAppIntent;

    public PendingDynamicLinkData(Uri link, int minimumAppVersion, Intent updateAppIntent) {
        this.link = link;
        this.minimumAppVersion = minimumAppVersion;
        this.updateAppIntent = updateAppIntent;
    }

    public Uri getLink() {
        return link;
    }

    public int getMinimumAppVersion() {
        return minimumAppVersion;
    }

    public Intent getUpdateAppIntent(Context context) {
        return updateAppIntent;
    }
}
