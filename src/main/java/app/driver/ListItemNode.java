/*
 * Copies a CarouselPageItem model's reuse id into title and its unique id into subtitle after the
 * frame paint; any other model is logged, and both fields keep their previous values.
 */
package app.driver;

public class ListItemNode extends FrameNode {

    String title;
    String subtitle;

    public ListItemNode(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        if (!(model instanceof CarouselPageItem)) {
            PldLog.error("ListItemNode", "model is not instance of ListItemModel");
            return;
        }
        CarouselPageItem listItemModel = (CarouselPageItem) model;
        this.title = listItemModel.getReuseId();
        this.subtitle = listItemModel.getUniqueId();
    }
}
