/*
 * Builds and styles the ClassicsFooter shown while a list loads more rows. addChild sets the
 * footer texts and creates the view; paint then sets colors and picks the progress icon from the
 * model's image info, using the bundled progress circle when no image source decodes. Both methods
 * accept only a RefreshHeaderComponent model and throw IllegalArgumentException for any other.
 */
package app.driver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import com.lantatra.sdk.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class LoadMoreNode extends GroupNode {

    public LoadMoreNode(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    /**
     * The footer texts are static fields on ClassicsFooter, so setting them here also changes them
     * for every footer built later; they are assigned before the constructor, which takes them
     * from these fields.
     */
    protected ClassicsFooter addChild(PldBaseModel model) throws IllegalArgumentException {
        if (!(model instanceof RefreshHeaderComponent)) {
            throw new IllegalArgumentException("model is not instanceof LoadMoreModel");
        }
        RefreshHeaderComponent loadMoreModel = (RefreshHeaderComponent) model;
        // 加载更多显示的文字
        ClassicsFooter.REFRESH_FOOTER_LOADING = loadMoreModel.getRefreshingText();
        ClassicsFooter.REFRESH_FOOTER_NOTHING = loadMoreModel.getNoMoreDataText();
        ClassicsFooter classicsFooter = new ClassicsFooter(getHost().getContext());
        return classicsFooter;
    }

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return addChild(model);
    }

    @Override
    public void paint(PldBaseModel model) throws IllegalArgumentException {
        super.paint(model);
        if (!(model instanceof RefreshHeaderComponent)) {
            throw new IllegalArgumentException("model is not instanceof LoadMoreModel");
        }

        RefreshHeaderComponent loadMoreModel = (RefreshHeaderComponent) model;
        // getView() must be the ClassicsFooter built by createView; a finish duration of 0 removes
        // the pause after a load completes.
        ClassicsFooter classicsFooter = (ClassicsFooter) getView();
        classicsFooter.setFinishDuration(0);

        // 设置默认背景色
        classicsFooter.setPrimaryColorId(android.R.color.white);
        // An empty or malformed text colour keeps the footer's own accent colour.
        String textColor = loadMoreModel.getTextColor();
        if (StringUtils.isNotEmpty(textColor)) {
            try {
                classicsFooter.setAccentColor(Color.parseColor(textColor));
            } catch (IllegalArgumentException ignored) {
                // Keep the footer's accent colour.
            }
        }
        // Uses the first non-empty source for the progress icon: getTitle as a resource name
        // loaded by ResourceUtils, getJsName as a file path, or getJsVersion as base64 image data.
        // No source, or data that fails to decode, falls back to the bundled progress circle.
        PanelInfo circleImage = loadMoreModel.getCircleImage();
        if (circleImage != null) {
            if (StringUtils.isNotEmpty(circleImage.getTitle())) {
                classicsFooter.setProgressResource(ResourceUtils.loadDrawable(getHost().getContext(), circleImage.getTitle()));
            } else if (StringUtils.isNotEmpty(circleImage.getJsName())) {
                classicsFooter.setProgressDrawable(Drawable.createFromPath(circleImage.getJsName()));
            } else if (StringUtils.isNotEmpty(circleImage.getJsVersion())) {
                if (circleImage.getJsVersion().startsWith("data:image")) {
                    Bitmap bitmap = decodeBase64Bitmap(circleImage.getJsVersion());
                    if (bitmap != null) {
                        classicsFooter.setProgressBitmap(decodeBase64Bitmap(circleImage.getJsVersion()));
                    } else {
                        classicsFooter.setProgressResource(R.drawable.paladin_ic_progress_circle);
                    }
                } else {
                    // Bare base64 gets a JPEG data-URI prefix so that the comma split in
                    // decodeBase64Bitmap finds it; for example, P becomes
                    // data:image/jpeg;base64,P.
                    String base64 = "data:image/jpeg;base64," + circleImage.getJsVersion();
                    Bitmap bitmap = decodeBase64Bitmap(base64);
                    if (bitmap != null) {
                        classicsFooter.setProgressBitmap(decodeBase64Bitmap(base64));
                    } else {
                        classicsFooter.setProgressResource(R.drawable.paladin_ic_progress_circle);
                    }
                }
            } else {
                classicsFooter.setProgressResource(R.drawable.paladin_ic_progress_circle);
            }
        } else {
            classicsFooter.setProgressResource(R.drawable.paladin_ic_progress_circle);
        }
    }

    /**
     * Decodes parts[1] of a comma split, so input with no comma gives null. Bad base64 is caught
     * and gives null, and bytes that BitmapFactory cannot read give null as well. Example:
     * "data:image/png;base64," splits into one part because Java drops trailing empty strings, so
     * it returns null.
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
