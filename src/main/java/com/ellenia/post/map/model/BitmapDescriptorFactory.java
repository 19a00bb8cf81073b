/*
 * Builds BitmapDescriptor instances, one static method per image source. Each method pairs its
 * argument with the matching FORMAT constant. The private constructor keeps the class from being
 * instantiated.
 */
package com.ellenia.post.map.model;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptorFactory {
    private BitmapDescriptorFactory(){}

    public static BitmapDescriptor fromAsset(String strAssetsName) {
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_ASSET, strAssetsName);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_BITMAP, bitmap);
    }

    /**
     * A null name fails the constructor's String check, so file keeps its default instead of
     * becoming null.
     */
    public static BitmapDescriptor fromFile(String strFileName) {
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_FILE, strFileName);
    }

    public static BitmapDescriptor fromPath(String strPathName) {
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_PATH, strPathName);
    }

    public static BitmapDescriptor fromResource(int resID) {
        // The int is autoboxed to Integer, which passes the constructor's instanceof Integer
        // check.
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_RESOURCE, resID);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(BitmapDescriptor.FORMAT_VIEW, view);
    }
}
