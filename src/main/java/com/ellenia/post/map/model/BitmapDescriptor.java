/*
 * Describes one image for the map as a tagged value. type records which of six sources was given,
 * and only the field for that source is filled. Every other field keeps its default: -1 for the
 * resource ID, empty strings for the asset, file and path, and null for the bitmap and the view.
 * Instances come from the package-private constructor, which BitmapDescriptorFactory calls.
 */
package com.ellenia.post.map.model;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {
    public final static int FORMAT_RESOURCE = 1;
    public final static int FORMAT_ASSET = 2;
    public final static int FORMAT_FILE = 3;
    public final static int FORMAT_PATH = 4;
    public final static int FORMAT_BITMAP = 5;
    public final static int FORMAT_VIEW = 6;

    /**
     * Holds one of the FORMAT constants, or 0 when the constructor got an unknown format.
     */
    private int type;//BitmapDescriptor 的 提供途径
    /**
     * -1 marks that no resource ID was given.
     */
    private int resourceId = -1;//资源文件ID
    private String assetStr = "";//ASSETS文件地址
    private String file = "";
    private String path = "";
    private Bitmap bitmap = null;
    private View view = null;

    /**
     * The format is stored before the data is checked. If data has the wrong class or is null,
     * type still names that source but its field keeps its default. For example, FORMAT_RESOURCE
     * with the String "x" gives type 1 and resourceId -1.
     */
    BitmapDescriptor(int format, Object data) {
        this.type = format;
        switch (format) {
            case BitmapDescriptor.FORMAT_ASSET:
                if (data instanceof String){
                    assetStr = (String) data;
                }
                break;
            case BitmapDescriptor.FORMAT_BITMAP:
                if (data instanceof Bitmap)
                {
                    bitmap = (Bitmap) data;
                }
                break;
            case BitmapDescriptor.FORMAT_FILE:
                if (data instanceof String){
                    file = (String) data;
                }
                break;
            case BitmapDescriptor.FORMAT_PATH:
                if (data instanceof String){
                    path = (String) data;
                }
                break;
            case  BitmapDescriptor.FORMAT_RESOURCE:
                if (data instanceof Integer){
                    resourceId = (Integer) data;
                }
                break;
            case BitmapDescriptor.FORMAT_VIEW:
                if (data instanceof View){
                    view = (View) data;
                }
                break;
            default:
                // Any format outside 1 to 6 sets type to 0, which matches no FORMAT constant, and
                // leaves every field at its default.
                type = 0;
        }

    }

    public String getAssetStr() {
        return assetStr;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public View getView() {
        return view;
    }
}
