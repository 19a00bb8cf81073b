package app.driver;

import android.content.Context;

import com.fondesa.recyclerviewdivider.DividerBuilder;

/**
 * Starts a RecyclerView divider for a context (the parcel list's line between rows). The
 * library's builder constructor is internal to Kotlin callers, so it is made here.
 */
public final class DividerFactory {

    private DividerFactory() {
    }

    public static DividerBuilder create(Context context) {
        return new DividerBuilder(context);
    }
}
