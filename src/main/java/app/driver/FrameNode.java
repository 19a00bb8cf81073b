/*
 * Node backed by a plain FrameLayout built from the host's Android context. Child handling comes
 * from GroupNode, and subclasses can override createFrameLayout to supply another layout.
 */
package app.driver;

import android.view.View;
import android.widget.FrameLayout;

public class FrameNode extends GroupNode<FrameLayout> {
    @Override
    protected FrameLayout createView(PldBaseModel pldBaseModel) throws IllegalArgumentException {
        return createFrameLayout(pldBaseModel);
    }

    public FrameNode(PaladinHost context) {
        super(context);
    }

    public FrameNode(PaladinHost context, PldBaseModel model) {
        super(context, model);
    }

    protected FrameLayout createFrameLayout(PldBaseModel model) {
        return new FrameLayout(getContext().getContext());
    }

}
