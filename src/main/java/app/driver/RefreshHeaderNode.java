/*
 * Builds and styles the ClassicsHeader used as a list's pull-to-refresh header when the refresh
 * style is not the frame-animation one. addChild sets the header texts and inflates the header
 * layout. paint then sets the progress and arrow icons from the model's image info, falling back
 * to bundled drawables, and adjusts the title size and time line. Only a RefreshModel is accepted:
 * addChild throws for any other, while paint returns with nothing styled.
 */
package app.driver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.lantatra.sdk.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class RefreshHeaderNode extends GroupNode {

    public RefreshHeaderNode(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    /**
     * The header texts are static fields on ClassicsHeader, shared by every header built later;
     * they are set before inflating because the header takes them when it is created. The layout's
     * root must be a ClassicsHeader for the cast to succeed.
     */
    protected ClassicsHeader addChild(PldBaseModel model) throws IllegalArgumentException {
        if (!(model instanceof RefreshModel)) {
            throw new IllegalArgumentException("model is not instanceof PullRefreshModel");
        }
        RefreshModel refreshModel = (RefreshModel) model;
        // 下拉刷新显示的文字
        ClassicsHeader.REFRESH_HEADER_PULLING = refreshModel.getPullingText();
        ClassicsHeader.REFRESH_HEADER_REFRESHING = refreshModel.getRefreshingText();
        ClassicsHeader.REFRESH_HEADER_RELEASE = refreshModel.getWillRefreshText();
        ClassicsHeader classicsHeader = (ClassicsHeader) LayoutInflater.from(getHost().getContext()).inflate(R.layout.paladin_list_node_refresh_view, null);
        return classicsHeader;
    }

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return addChild(model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        // Unlike in addChild, a wrong model type here returns quietly and leaves the header
        // unstyled.
        if (!(model instanceof RefreshModel)) {
            return;
        }
        RefreshModel refreshModel = (RefreshModel) model;
        // The cast requires createView to have run first; a finish duration of 0 removes the pause
        // after a refresh completes.
        ClassicsHeader classicsHeader = (ClassicsHeader) getView();
        classicsHeader.setFinishDuration(0);

        // The progress icon source order is getTitle as a resource name, then getJsName as a file
        // path, then getJsVersion as base64 data; no source, or undecodable data, uses the bundled
        // progress circle.
        PanelInfo circleImage = refreshModel.getCircleImage();
        if (circleImage != null) {
            if (StringUtils.isNotEmpty(circleImage.getTitle())) {
                classicsHeader.setProgressResource(ResourceUtils.loadDrawable(getHost().getContext(), circleImage.getTitle()));
            } else if (StringUtils.isNotEmpty(circleImage.getJsName())) {
                classicsHeader.setProgressDrawable(Drawable.createFromPath(circleImage.getJsName()));
            } else if (StringUtils.isNotEmpty(circleImage.getJsVersion())) {
                if (circleImage.getJsVersion().startsWith("data:image")) {
                    Bitmap bitmap = decodeBase64Bitmap(circleImage.getJsVersion());
                    if (bitmap != null) {
                        classicsHeader.setProgressBitmap(decodeBase64Bitmap(circleImage.getJsVersion()));
                    } else {
                        classicsHeader.setProgressResource(R.drawable.paladin_ic_progress_circle);
                    }
                } else {
                    // Data without a data-URI header gets a JPEG one, so that the comma split
                    // still finds the payload.
                    String base64 = "data:image/jpeg;base64," + circleImage.getJsVersion();
                    Bitmap bitmap = decodeBase64Bitmap(base64);
                    if (bitmap != null) {
                        classicsHeader.setProgressBitmap(decodeBase64Bitmap(base64));
                    } else {
                        classicsHeader.setProgressResource(R.drawable.paladin_ic_progress_circle);
                    }
                }
            } else {
                classicsHeader.setProgressResource(R.drawable.paladin_ic_progress_circle);
            }
        } else {
            classicsHeader.setProgressResource(R.drawable.paladin_ic_progress_circle);
        }

        // The arrow uses the same source order, with the bundled vector arrow as its fallback.
        PanelInfo arrowImage = refreshModel.getArrowImage();
        if (arrowImage != null) {
            if (StringUtils.isNotEmpty(arrowImage.getTitle())) {
                classicsHeader.setArrowResource(ResourceUtils.loadDrawable(getHost().getContext(), arrowImage.getTitle()));
            } else if (StringUtils.isNotEmpty(arrowImage.getJsName())) {
                classicsHeader.setArrowDrawable(Drawable.createFromPath(arrowImage.getJsName()));
            } else if (StringUtils.isNotEmpty(arrowImage.getJsVersion())) {
                if (arrowImage.getJsVersion().startsWith("data:image")) {
                    Bitmap bitmap = decodeBase64Bitmap(arrowImage.getJsVersion());
                    if (bitmap != null) {
                        classicsHeader.setArrowBitmap(decodeBase64Bitmap(arrowImage.getJsVersion()));
                    } else {
                        classicsHeader.setArrowResource(R.drawable.paladin_vector_list_node_arrow);
                    }
                } else {
                    String base64 = "data:image/jpeg;base64," + arrowImage.getJsVersion();
                    Bitmap bitmap = decodeBase64Bitmap(base64);
                    if (bitmap != null) {
                        classicsHeader.setArrowBitmap(decodeBase64Bitmap(base64));
                    } else {
                        classicsHeader.setArrowResource(R.drawable.paladin_vector_list_node_arrow);
                    }
                }
            } else {
                classicsHeader.setArrowResource(R.drawable.paladin_vector_list_node_arrow);
            }
        } else {
            classicsHeader.setArrowResource(R.drawable.paladin_vector_list_node_arrow);
        }

        // 设置下拉刷新字体大小
        classicsHeader.setTextSizeTitle(24);
        // Hides the last-refresh-time line under the title.
        classicsHeader.setEnableLastTime(false);
    }

    /**
     * The payload is whatever follows the first comma, and input without a comma gives null.
     * Bad base64 and bytes that are not an image also give null.
     */
    private Bitmap decodeBase64Bitmap(String base64Data) {
        String[] parts = base64Data.split(",");
        if (parts.length >= 2) {
            try {
                byte[] decodedBytes = Base64.decode(parts[1], Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
