package com.garterio.lib_common.utils.img;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import app.driver.TimeProviderAccess;

public class TakePhoto {

    private static final String LOG_TAG = "TakePhoto";

    /*
     * Open the camera without supply an share URI to set the intent great flexibility to discover the device's built-in camera app.
     * Most likely we want to save the thumbnail.
     * */
    public static void openCameraWithtHumbnail(Activity activity, int REQUEST_IMAGE_CAPTURE_SMALL) {
        // Create an intent to take a picture
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Check if an activity can be launched with the `takePictureIntent`
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE_SMALL);
        }
    }

    /*
     * Open the camera with an output Uri so that the full size image is saved to a file.
     * If no target file is given, a temporary file is created in the app-specific pictures directory.
     * On N and above the file is passed as a FileProvider Uri with read and write permission flags.
     * Returns the absolute path of the file, or an empty string on failure.
     * */
    private static String openCameraWithFullSize(Activity activity, Fragment fragment,int REQUEST_IMAGE_CAPTURE_FULL, String AUTHORITY, File targetFile){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filePath = "";
        Context context = null;
        // When both an activity and a fragment are given, the activity supplies the context and
        // receives the result.
        if (activity != null) {
            context = activity;
        } else if (fragment != null) {
            context = fragment.getContext();
        }
        // A fragment that is not attached returns a null context, which ends up here.
        if (context == null) {
            AppLoggerGlobalKt.getAppLogger().reportException(LOG_TAG, new IllegalArgumentException("activity and fragment are both null"));
            return filePath;
        }
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                if (targetFile != null) {
                    photoFile = targetFile;
                } else {
                    photoFile = createImageFile(context);
                }
                // The path is recorded before the Uri is built, so a later FileProvider failure
                // must return "" explicitly rather than this path.
                filePath = photoFile.getAbsolutePath();
            } catch (Exception exception) {
                AppLoggerGlobalKt.getAppLogger().logError(LOG_TAG, exception, "fail to create temp file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoURI = Uri.fromFile(photoFile);
                } else {
                    try {
                        photoURI = FileProvider.getUriForFile(context, AUTHORITY, photoFile);
                        // These flags let the camera app write the photo through the content Uri.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (IllegalArgumentException e) {
                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the provider's configured paths.
                        AppLoggerGlobalKt.getAppLogger().logError(LOG_TAG, e, "fail to get file uri");
                        return "";
                    }
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                if (activity != null) {
                    activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE_FULL);
                } else if (fragment != null) {
                    fragment.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE_FULL);                }
            }
        } else{
            AppLoggerGlobalKt.getAppLogger().reportException(LOG_TAG, new ActivityNotFoundException("Cannot find camera activity"));
            return "";
        }
        // Only reached with an empty path when the target file could not be created; in that case
        // no camera was launched.
        if (filePath.isEmpty()) {
            AppLoggerGlobalKt.getAppLogger().reportException(LOG_TAG, new RuntimeException("filePath is empty before last return"));
        }
        // The path is returned before any photo exists. A created temp file is empty until the
        // camera writes it, so the caller keeps this path and reads it only after a successful
        // result.
        return filePath;
    }

    public static String openCameraWithFullSize(Activity activity, int REQUEST_IMAGE_CAPTURE_FULL, String AUTHORITY, File targetFile){
        return openCameraWithFullSize(activity, null,REQUEST_IMAGE_CAPTURE_FULL, AUTHORITY,  targetFile);
    }

    public static String openCameraWithFullSize(Fragment fragment,int REQUEST_IMAGE_CAPTURE_FULL, String AUTHORITY, File targetFile){
        return openCameraWithFullSize(null, fragment,REQUEST_IMAGE_CAPTURE_FULL, AUTHORITY,  targetFile);
    }

    /*
     * Create a temporal image file in the app-specific external pictures directory.
     * Most likely it will use for the full size image scenario.
     */
    private static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(TimeProviderAccess.getCurrentTimeProvider().currentTime());
        String imageFileName =  "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when external storage is unavailable. createTempFile
        // then falls back to the default temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random digits between the prefix and ".jpg", so two calls within the
        // same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /*
     * Open a picker for images.
     * In T and above, this method use system photo picker, or use the default pick action which includes only image support.
     * */

    private static void openPhotoGallery(Activity activity, Fragment fragment,int REQUEST_IMAGE_PHOTO_GALLERY) {
        String actionPick = Intent.ACTION_PICK;
        // ACTION_PICK_IMAGES exists only from API 33. Older devices use ACTION_PICK restricted to
        // images by the type below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actionPick = MediaStore.ACTION_PICK_IMAGES;
        }
        Intent i = new Intent(actionPick);
        i.setType("image/*");
        i.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
        );
        // The activity is preferred when both are given. If no app resolves the intent, nothing is
        // launched and no error is reported.
        if (activity != null && i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(i, REQUEST_IMAGE_PHOTO_GALLERY);
        } else if (fragment != null && i.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            fragment.startActivityForResult(i, REQUEST_IMAGE_PHOTO_GALLERY);
        }

    }

    public static void openPhotoGallery(Activity activity, int REQUEST_IMAGE_PHOTO_GALLERY) {
        openPhotoGallery(activity, null, REQUEST_IMAGE_PHOTO_GALLERY);
    }

    public static void openPhotoGallery(Fragment fragment, int REQUEST_IMAGE_PHOTO_GALLERY) {
        openPhotoGallery(null, fragment, REQUEST_IMAGE_PHOTO_GALLERY);
    }

    /**
     * Only logs the display name and size of the document; nothing is returned.
     */
    public void dumpImageMetaData(Activity activity,  Uri uri) {
        // The query, since it only applies to a single document, will only return
        // one row. There's no need to filter, sort, or select fields, since we want
        // all fields for one document.
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null, null);
        try {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor != null && cursor.moveToFirst()) {
                // Note it's called "Display Name".  This is
                // provider-specific, and might not necessarily be the file name.
                String displayName = cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                AppLoggerGlobalKt.getAppLogger().logInfo(String.format("Display Name: %s", displayName));
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // If the size is unknown, the value stored is null, so check
                // for null before reading it.
                String size;
                if (!cursor.isNull(sizeIndex)) {
                    // Technically the column stores an int, but cursor.getString()
                    // will do the conversion automatically.
                    size = cursor.getString(sizeIndex);
                } else {
                    size = "Unknown";
                }
                AppLoggerGlobalKt.getAppLogger().logInfo(String.format("Size: %s", size));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
