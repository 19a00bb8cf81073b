/*
 * Declares a check for whether a given Uri can be handled within a given Context.
 */
package app.driver;

import android.content.Context;
import android.net.Uri;

public interface ExternalUriHandler {
    boolean canHandleUri(Context context, Uri uri);
}
