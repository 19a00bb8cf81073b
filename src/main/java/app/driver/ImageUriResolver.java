package app.driver;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the media store Uri of a picture file; a file the media store does not know is given as a
 * file Uri.
 */
public final class ImageUriResolver {

    private ImageUriResolver() {
    }

    public static Uri getImageUriFromPath(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
