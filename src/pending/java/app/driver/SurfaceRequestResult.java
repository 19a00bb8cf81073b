/*
 * Immutable CameraX SurfaceRequest.Result value that pairs an integer result code with a required
 * Surface. Equality and hashing are derived from both.
 */
package app.driver;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestResult extends SurfaceRequest.Result {
   private final int resultCode;
   private final Surface surface;

   public SurfaceRequestResult(int resultCode, Surface surface) {
      this.resultCode = resultCode;
      // A null surface fails immediately, so equals and hashCode can dereference it without
      // checks.
      if (surface == null) {
         throw new NullPointerException("Null surface");
      }
      this.surface = surface;
   }

   @Override
   public int getResultCode() {
      return resultCode;
   }

   @Override
   public Surface getSurface() {
      return surface;
   }

   @Override
   public String toString() {
      return "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Accepts any SurfaceRequest.Result implementation, comparing the code and calling
      // surface.equals on the other's surface.
      if (other instanceof SurfaceRequest.Result) {
         SurfaceRequest.Result result = (SurfaceRequest.Result) other;
         return resultCode == result.getResultCode() && surface.equals(result.getSurface());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // The result code is XORed with 1000003, multiplied by 1000003 (wrapping in int), then XORed
      // with the surface hash.
      return (resultCode ^ 0xf4243) * 1000003 ^ surface.hashCode();
   }
}
