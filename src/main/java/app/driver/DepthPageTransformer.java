/*
 * Fades each page by its distance from the centre, cancels the horizontal swipe offset and shifts
 * the page vertically instead; at position 0.5 the page has alpha 0.5 and moves half its height
 * down.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(position >= 0 && position <= 1 ? (1 - position) : (1 + position));
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * (position));
    }

}
