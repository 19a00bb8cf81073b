/*
 * Immutable CameraX StateError value that pairs an integer error code with an optional cause.
 * Equality and hashing are built from both, so two errors with the same code and cause compare and
 * hash alike.
 */
package app.driver;

import androidx.camera.core.CameraState;

public final class CameraStateError extends CameraState.StateError {
   private final int code;
   /**
    * May be null; equals and hashCode treat a null cause as matching only another null cause.
    */
   private final Throwable cause;

   public CameraStateError(int code, Throwable cause) {
      this.code = code;
      this.cause = cause;
   }

   @Override
   public int getCode() {
      return code;
   }

   @Override
   public Throwable getCause() {
      return cause;
   }

   @Override
   public String toString() {
      return "StateError{code=" + code + ", cause=" + cause + "}";
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Accepts any StateError implementation, not just this class, and compares through its
      // getters.
      if (other instanceof CameraState.StateError) {
         CameraState.StateError error = (CameraState.StateError) other;
         if (code == error.getCode()) {
            Throwable ownCause = cause;
            if (ownCause == null ? error.getCause() == null : ownCause.equals(error.getCause())) {
               return true;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public int hashCode() {
      int ownCode = code;
      Throwable ownCause = cause;
      // 0xf4243 equals 1000003, the same multiplier. For example, code 2 with no cause gives
      // 1000001 × 1000003, which wraps in int arithmetic to -723379965.
      return (ownCode ^ 0xf4243) * 1000003 ^ (ownCause == null ? 0 : ownCause.hashCode());
   }
}
