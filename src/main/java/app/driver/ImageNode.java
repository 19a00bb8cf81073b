/*
 * Displays an image from one of four sources in the model: a bundled resource name, a file path,
 * Base64 data or a URL. It uses Glide and picks the first non-empty source in that order. paint
 * first lets the base node apply layout, background and events. It then builds two option sets,
 * one carrying the loading placeholder and one carrying a center-crop plus rounded-corner
 * transform. Every loader shares the same listener: on failure it puts the error placeholder into
 * the view itself, and on success it tints the drawable before Glide shows it; the scale type is
 * set last from the content mode.
 */
package app.driver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片控件
 */
public class ImageNode extends ViewNode {

    /**
     * The view is created inside the base constructor through createView, so it already exists
     * before paint is ever called.
     */
    public ImageNode(PaladinHost context, PldBaseModel attrProvider) {
        super(context, attrProvider);
    }

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return createImageView(model);
    }

    protected ImageView createImageView(PldBaseModel model) {
        // Only the host's Android context is used; the model argument is not read, so the view
        // stays blank until paint.
        return new AppCompatImageView(getContext().getContext());
    }

    /**
     * 将获得的模型映射，放到显示的控件中.
     *
     * @param model 模型
     */
    @Override
    public void paint(PldBaseModel model) {
        // Must run first: it sets layout params, background and event binding even when the model
        // is not an image model and paint returns early below.
        super.paint(model);
        if (!(model instanceof ImageViewModel)) {
            PldLog.error("ImageNode", "model is not instance of ImageModel");
            return;
        }

        ImageViewModel imageModel = (ImageViewModel) model;

        ImageView imageView = (ImageView) getView();

        String url = imageModel.getImageUrl();
        String inner = imageModel.getImage();
        String base64 = imageModel.getImageBase64();
        String path = imageModel.getImagePath();
        PanelInfo placeholderModel = imageModel.getPlaceholderLoading();
        PanelInfo placeHolderError = imageModel.getPlaceholderError();
        String tintColor = imageModel.getTintColor();
        // Read from the base model, so the same radius drives both the background corners drawn in
        // ViewNode and the image corners here.
        float cornerRadius = model.getCornerRadius();

        RequestOptions options = new RequestOptions();

        // The loading placeholder comes from the first non-empty field: a title and a jsName are
        // both looked up as resource names, while jsVersion is decoded as Base64 image data.
        if (placeholderModel != null) {
            if (StringUtils.isNotEmpty(placeholderModel.getTitle())) {
                // 内置的名字
                int id = ResourceUtils.getIdentifier(getContext().getContext(), placeholderModel.getTitle());
                options.placeholder(id);
            } else if (StringUtils.isNotEmpty(placeholderModel.getJsName())) {
                int id = ResourceUtils.getIdentifier(getContext().getContext(), placeholderModel.getJsName());
                options.placeholder(id);

            } else if (StringUtils.isNotEmpty(placeholderModel.getJsVersion())) {
                options.placeholder(decodeBase64Drawable(placeholderModel.getJsVersion()));
            }
        }
        RequestOptions options2 = new RequestOptions();
        // A radius of zero or less leaves options2 empty, so the image is neither cropped nor
        // rounded.
        if (cornerRadius > 0) {
            // CenterCrop runs before the rounding, so the corners are cut on the cropped bitmap
            // and match the view's edges.
            if (model.isCornerTopLeft() && model.isCornerTopRight() && model.isCornerBottomLeft() && model.isCornerBottomRight()) {
                // 默认4个角
                options2.transform(new CenterCrop(),
                        new GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius));

            } else if (model.isCornerTopLeft() || model.isCornerTopRight() || model.isCornerBottomLeft() || model.isCornerBottomRight()) {
                // 有特殊规定
                float[] radii = new float[4];
                // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so
                // bottom right goes in slot 2 before bottom left; e.g. radius 8 with only the two
                // top flags set gives (8, 8, 0, 0).
                radii[0] = model.isCornerTopLeft() ? cornerRadius : 0.0f;
                radii[1] = model.isCornerTopRight() ? cornerRadius : 0.0f;
                radii[2] = model.isCornerBottomRight() ? cornerRadius : 0.0f;
                radii[3] = model.isCornerBottomLeft() ? cornerRadius : 0.0f;
                options2.transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]));

            } else {
                // 4个角都不是, 还配置了, 就默认圆角
                options2.transform(new CenterCrop(),
                        new GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius));
            }
        }

        // Only one source is loaded: a resource name wins over a file path, which wins over Base64
        // data, which wins over a URL; if all four are empty no request is made.
        if (!TextUtils.isEmpty(inner)) {
            loadFromResource(inner, imageView, options, options2, placeHolderError, tintColor);
        } else if (!TextUtils.isEmpty(path)) {
            loadFromFile(path, imageView, options, options2, placeHolderError, tintColor);
        } else if (!TextUtils.isEmpty(base64)) {
            // Bare Base64 is wrapped as a JPEG data URI for Glide, e.g. "XYZ" becomes
            // "data:image/jpeg;base64,XYZ", while a value already starting with "data:image/"
            // passes through unchanged.
            if (base64.startsWith("data:image/")) {
                loadFromUrl(base64, imageView, options, options2, placeHolderError, tintColor);
            } else {
                loadFromUrl("data:image/jpeg;base64," + base64, imageView, options, options2, placeHolderError, tintColor);
            }
        } else if (!TextUtils.isEmpty(url)) {
            loadFromUrl(url, imageView, options, options2, placeHolderError, tintColor);
        }

        // Content modes 1, 2, 4 and 9 map to fit-center, center-crop, center and fit-start; any
        // other value, including 0, stretches the image with FIT_XY.
        int contentMode = imageModel.getContentMode();
        switch (contentMode) {
            case 1:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case 2:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 4:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case 9:
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public boolean shouldBindEvents() {
        // Returning false makes ViewNode.paint call bindEvents, so image nodes always register
        // their actions.
        return false;
    }

    /**
     * All three load methods build the request the same way and differ only in what is passed to
     * load: the string here, a file Uri, or a resource id.
     */
    private void loadFromUrl(String url, ImageView target, RequestOptions options, RequestOptions options2, PanelInfo placeHolderModel, String tintColor) {
        Glide.with(getContext().getContext())
                .load(url)   // 加载图片url
                .apply(options)        // 设置占位图
                .apply(options2)
                .listener(
                        new RequestListener() {
                            // 设置TargetListener
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target requestTarget, boolean isFirstResource) {
                                // Returning true marks the failure as handled, so Glide puts no
                                // error drawable of its own on the target and the placeholder set
                                // here is what is shown.
                                setPlaceholder(target, placeHolderModel);
                                return true; //当返回true时，则图片不会加载上去
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target requestTarget, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide go on to set the resource into the
                                // view, so the tint is applied just before it is displayed.
                                applyTint(resource, tintColor);
                                return false;
                            }
                        }
                )
                .into(target); // 设置ImageView
    }

    /**
     * The path is wrapped as a file Uri, so it must be a local filesystem path.
     */
    private void loadFromFile(String path, ImageView target, RequestOptions options, RequestOptions options2, PanelInfo placeHolderModel, String tintColor) {
        Glide.with(getContext().getContext())
                .load(Uri.fromFile(new File(path)))   // 加载uri
                .apply(options)        // 设置占位图
                .apply(options2)
                .listener(
                        new RequestListener() {
                            // 设置TargetListener
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target requestTarget, boolean isFirstResource) {
                                setPlaceholder(target, placeHolderModel);
                                return true; //当返回true时，则图片不会加载上去
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target requestTarget, DataSource dataSource, boolean isFirstResource) {
                                applyTint(resource, tintColor);
                                return false;
                            }
                        }
                )
                .into(target); // 设置ImageView
    }

    private void loadFromResource(String image, ImageView target, RequestOptions options, RequestOptions options2, PanelInfo placeHolderModel, String tintColor) {
        // The name is resolved to a resource id through ResourceUtils, and Glide then loads by
        // that id.
        int id = ResourceUtils.getIdentifier(getContext().getContext(), image);
        Glide.with(getContext().getContext())
                .load(id)
                .apply(options)
                .apply(options2)
                .listener(
                        new RequestListener() {
                            // 设置TargetListener
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target requestTarget, boolean b) {
                                setPlaceholder(target, placeHolderModel);
                                return true; //当返回true时，则图片不会加载上去
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target requestTarget, DataSource dataSource, boolean b) {
                                applyTint(resource, tintColor);
                                return false;
                            }
                        }
                ).into(target);
    }

    /**
     * Follows the same field order as the loading placeholder, but a jsName is used here as a file
     * path rather than a resource name; with no model or all fields empty the view is left
     * untouched.
     */
    private void setPlaceholder(ImageView target, PanelInfo placeHolderModel) {
        if (placeHolderModel != null) {
            if (StringUtils.isNotEmpty(placeHolderModel.getTitle())) {
                // 内置的名字
                int id = ResourceUtils.getIdentifier(getContext().getContext(), placeHolderModel.getTitle());
                target.setImageResource(id);
            } else if (StringUtils.isNotEmpty(placeHolderModel.getJsName())) {
                target.setImageURI(Uri.fromFile(new File(placeHolderModel.getJsName())));
            } else if (StringUtils.isNotEmpty(placeHolderModel.getJsVersion())) {
                target.setImageDrawable(decodeBase64Drawable(placeHolderModel.getJsVersion()));
            }
        }
    }

    private void applyTint(Object resource, String tintColor) {
        // The cast relies on Glide delivering a Drawable, its default resource type for these
        // requests; with no tint color the drawable is not changed.
        Drawable drawable = (Drawable) resource;
        if (StringUtils.isNotEmpty(tintColor)) {
            drawable.setTint(ColorUtils.parseColor(tintColor));
        }
    }

    /**
     * The input must contain a comma, and only the text after the first comma is decoded; e.g.
     * "data:image/png;base64,XYZ" decodes "XYZ".
     */
    private Drawable decodeBase64Drawable(String encodedImage) {
        //将Base64的图片信息转换为byte数组，并去掉Base信息头
        byte[] decodedBytes = Base64.decode(encodedImage.split(",")[1], Base64.DEFAULT);

        // 使用默认的BitmapFactory转换为Bitmap对象
        Bitmap bitmap = BitmapFactory
                .decodeByteArray(decodedBytes, 0, decodedBytes.length);

        // 转换成Drawable对象
        Drawable drawable = new BitmapDrawable(getContext().getContext().getResources(), bitmap);

        // BitmapFactory returns null for bytes it cannot decode, and the drawable then wraps that
        // null bitmap.
        return drawable;
    }
}
