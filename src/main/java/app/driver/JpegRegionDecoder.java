package app.driver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;

import java.util.Objects;

import java.io.IOException;

/**
 * Decodes the JPEG bytes of a packet to a bitmap of the packet's crop rect.
 */
final class JpegRegionDecoder implements Operation<Packet<byte[]>, Packet<Bitmap>> {
    @Override
    public Packet<Bitmap> apply(Packet<byte[]> input) throws ImageCaptureException {
        // Decodes the byte array to the bitmap in the given crop rect.
        Rect cropRect = input.getCropRect();
        // The bitmap holds only the crop region, so the returned crop rect restarts at the origin:
        // a 100x50 crop at (20,30) yields Rect(0,0,100,50).
        Bitmap bitmap = decodeRegion(input.getData(), cropRect);
        // Exif is required; a packet without it fails with NullPointerException instead of
        // producing a bitmap packet.
        return Packet.of(bitmap, Objects.requireNonNull(
                input.getExif()),
                // The crop rect now matches the size of the bitmap.
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                input.getRotationDegrees(),
                // The sensor-to-buffer transform is updated for the crop.
                TransformUtils.updateSensorToBufferTransform(
                        input.getSensorToBufferTransform(),
                        cropRect),
                input.getCameraCaptureResult()
        );
    }

    /**
     * Decodes the given crop rect of the JPEG bytes.
     */
    private Bitmap decodeRegion(byte[] bytes, Rect cropRect) throws ImageCaptureException {
        try {
            BitmapRegionDecoder decoder =
                    BitmapRegionDecoder.newInstance(bytes, 0, bytes.length, false);
            return decoder.decodeRegion(cropRect, new BitmapFactory.Options());
        } catch (IOException e) {
            // IOException is rethrown as ImageCaptureException, keeping the original exception as
            // its cause.
            throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
        }
    }
}
