package app.driver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

/**
 * A screen's answer to a dialog's fragment result, under the name its listeners implement
 * (onEvent(requestKey, bundle)); as a FragmentResultListener it is handed to
 * FragmentManager.setFragmentResultListener as it is.
 */
public interface AnalyticsListener extends FragmentResultListener {
    void onEvent(String requestKey, Bundle bundle);

    @Override
    default void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        onEvent(requestKey, result);
    }
}
