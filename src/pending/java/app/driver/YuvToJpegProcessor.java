/*
 * Encodes a captured frame as JPEG bytes wrapped in a Packet. JPEG input is converted directly and
 * keeps its geometry. YUV_420_888 input is compressed to JPEG over the crop rectangle, with Exif
 * written into the stream, then read back for the result's metadata. Any other format throws. In
 * every case the input image data is closed once apply finishes, even when processing throws.
 */
package app.driver;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.internal.utils.ImageUtil;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

final class YuvToJpegProcessor implements ImageOperation<YuvToJpegProcessor.ProcessingRequest, Packet<byte[]>> {
  @Override
  public Packet<byte[]> apply(ProcessingRequest input) throws ImageCaptureException {
    Packet<byte[]> output;
    try {
      int format = input.getImageProxy().getFormat();
      switch (format) {
        case ImageFormat.JPEG:
          output = processJpeg(input);
          break;
        case ImageFormat.YUV_420_888:
          output = processYuv(input);
          break;
        default:
          throw new IllegalArgumentException(
              "Unexpected format: " + format);
      }
    } finally {
      // Runs even when processing throws. Both processing paths finish reading the image before
      // this point, and the output keeps no reference to it.
      input.getImageProxy().getData().close();
    }
    return output;
  }

  private Packet<byte[]> processJpeg(ProcessingRequest input) {
    Packet<ImageFrame> inputPacket = input.getImageProxy();

    // The input must carry Exif, or requireNonNull throws. Size, crop, rotation, transform and
    // capture result are copied unchanged.
    return Packet.create(
        ImageUtil.OOOO(inputPacket.getData()),
        Objects.requireNonNull(inputPacket.getExif()),
        ImageFormat.JPEG,
        inputPacket.getSize(),
        inputPacket.getCropRect(),
        inputPacket.getRotationDegrees(),
        inputPacket.getTransform(),
        inputPacket.getCaptureResult());
  }

  private Packet<byte[]> processYuv(ProcessingRequest input) throws ImageCaptureException {
    Packet<ImageFrame> inputPacket = input.getImageProxy();
    ImageFrame image = inputPacket.getData();
    Rect cropRect = inputPacket.getCropRect();
    byte[] nv21 = ImageUtil.OOOo(image);
    YuvImage yuvImage =
        new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
    ByteBuffer jpegContainer =
        ByteBuffer.allocateDirect(cropRect.width() * cropRect.height() * 2);
    ExifAppendingStream jpegOutput =
        new ExifAppendingStream(new ByteBufferOutputStream(jpegContainer),
            ExifData.OOOO(image, inputPacket.getRotationDegrees()));
    // The request's getFormat value is passed as the compression quality. Only the crop rectangle
    // of the full-size frame is encoded.
    yuvImage.compressToJpeg(cropRect, input.getFormat(), jpegOutput);
    // Make byte array only of the valid buffer area.
    byte[] jpegBytes = readBytes(jpegContainer);
    ExifMetadata exifData = extractExif(jpegBytes);

    // The output describes just the cropped image: size equals the crop, the crop rect starts at
    // the origin, and the transform is adjusted by the crop.
    return Packet.create(
        jpegBytes,
        exifData,
        ImageFormat.JPEG,
        new Size(cropRect.width(), cropRect.height()),
        new Rect(0, 0, cropRect.width(), cropRect.height()),
        inputPacket.getRotationDegrees(),
        TransformHelper.applyCrop(
            inputPacket.getTransform(),
            cropRect), inputPacket.getCaptureResult());
  }

  private static byte[] readBytes(ByteBuffer byteBuffer) {
    // The buffer's position marks how many bytes the encoder wrote. Example: 12000 bytes written
    // gives a 12000-byte array. rewind then reads from the start, leaving the position at the end
    // of the copied data.
    byte[] outputBytes = new byte[byteBuffer.position()];
    byteBuffer.rewind();
    byteBuffer.get(outputBytes, 0, outputBytes.length);
    return outputBytes;
  }

  private static ExifMetadata extractExif(byte[] jpegBytes)
      throws ImageCaptureException {
    try {
      return ExifMetadata.read(new ByteArrayInputStream(jpegBytes));
    } catch (IOException e) {
      // An I/O failure while reading the Exif back becomes an ImageCaptureException with error
      // code 0, keeping the cause.
      throw new ImageCaptureException(0,
          "Failed to extract Exif from YUV-generated JPEG", e);
    }
  }

  abstract static class ProcessingRequest {
    /**
     * Returns an EncoderInputValue carrying the image packet and the int value that processYuv
     * uses as JPEG quality.
     */
    static ProcessingRequest create(Packet<ImageFrame> imageProxy, int format) {
      return new EncoderInputValue(imageProxy, format);
    }

    abstract Packet<ImageFrame> getImageProxy();
    abstract int getFormat();
  }
}
