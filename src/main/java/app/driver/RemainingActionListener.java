/*
 * Single-method callback that is passed one BannerClickResult.RemainingAction each time it is
 * invoked.
 */
package app.driver;

import com.garterio.global.driver.domain.home.BannerClickResult;

public interface RemainingActionListener {
    void onRemainingActionClicked(BannerClickResult.RemainingAction remainingAction);
}
