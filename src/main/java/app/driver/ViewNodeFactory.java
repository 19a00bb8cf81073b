/*
 * Maps a model's numeric type to the matching ViewNode subclass and constructs it, which also
 * creates the node's Android view. Type 17 inspects the switch model to choose between two switch
 * implementations, and any unlisted type throws ViewNodeCreatedFailException.
 */
package app.driver;

import com.lantatra.sdk.exception.ViewNodeCreatedFailException;

/**
 * Desc: View工厂类.
 * 对UI控件建树时候,需要对每一个node进行实例化,工厂提供了实例化的能力
 */
public class ViewNodeFactory {

    public static ViewNode<?> create(PldBaseModel attrs, PaladinHost context) throws ViewNodeCreatedFailException {
        ViewNode<?> node;
        // Type numbers are a contract with the model producer, and ListNodeAdapter depends on 8
        // producing a ListItemNode.
        switch (attrs.getType()) {
            case 0:
                node = new FrameNode(context, attrs);
                break;
            case 1:
                node = new TextNodeView(context, attrs);
                break;
            case 2:
                node = new ImageNode(context, attrs);
                break;
            case 3:
                node = new ButtonNode(context, attrs);
                break;
            case 9:
                node = new ListNode(context, attrs);
                break;
            case 11:
                node = new ScrollerNode(context, attrs);
                break;
            case 14:
                node = new InputNode(context, attrs);
                break;
            case 15:
                node = new LoadingNode(context, attrs);
                break;
            case 16:
                node = new AnimationNode(context, attrs);
                break;
            case 17:
                // Models of type 17 must be SwitchViewModel instances or the cast throws
                // ClassCastException; getSystemStyle true picks CompatSwitchNode and false picks
                // PldSwitchNode.
                if (((SwitchViewModel) attrs).getSystemStyle()) {
                    node = new CompatSwitchNode(context, attrs);
                } else {
                    node = new PldSwitchNode(context, attrs);
                }
                break;
            case 19:
                node = new TabNode(context, attrs);
                break;
            case 100:
                node = new ViewPagerNodeView(context, attrs);
                break;
            case 101:
                node = new CountdownNode(context, attrs);
                break;
            case 102:
                node = new VerifyCodeNode(context, attrs);
                break;
            case 8:
                node = new ListItemNode(context, attrs);
                break;
            default:
                // Unlisted numbers such as 4 or 10 end here, so a new type needs both a node class
                // and its own case.
                throw new ViewNodeCreatedFailException("cannot find the ViewNode by the type");
        }
        return node;
    }
}
