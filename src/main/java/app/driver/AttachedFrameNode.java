/*
 * Frame node that adopts an existing FrameLayout instead of creating one: attachView stores the
 * layout and its layout params, giving it wrap-content params when it has none.
 */
package app.driver;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachedFrameNode extends FrameNode {
    public AttachedFrameNode(PaladinHost context) {
        super(context);
    }

    public void attachView(FrameLayout frameLayout) {
        this.view = frameLayout;
        this.layoutParams = frameLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
        }
    }
}
