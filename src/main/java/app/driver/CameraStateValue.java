/*
 * Immutable CameraX CameraState value that holds a required state type and an optional StateError.
 * Equality and hashing are built from both, so states with an equal type and an equal or absent
 * error match.
 */
package app.driver;

import androidx.camera.core.CameraState;

public final class CameraStateValue extends CameraState {
   private final CameraState.Type type;
   private final CameraState.StateError error;

   public CameraStateValue(CameraState.Type type, CameraState.StateError error) {
      // Rejecting a null type here lets equals and hashCode call type.equals and type.hashCode
      // without guards.
      if (type == null) {
         throw new NullPointerException("Null type");
      }
      this.type = type;
      // Null means the state carries no error; equals and hashCode handle that case explicitly.
      this.error = error;
   }

   @Override
   public CameraState.Type getType() {
      return type;
   }

   @Override
   public CameraState.StateError getError() {
      return error;
   }

   @Override
   public String toString() {
      return "CameraState{type=" + type + ", error=" + error + "}";
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Matches any CameraState implementation whose type is equal and whose error is equal or
      // also null.
      if (other instanceof CameraState) {
         CameraState state = (CameraState) other;
         if (type.equals(state.getType())) {
            CameraState.StateError ownError = error;
            if (ownError == null ? state.getError() == null : ownError.equals(state.getError())) {
               return true;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public int hashCode() {
      int typeHash = type.hashCode();
      CameraState.StateError ownError = error;
      // Mixes the parts the same way as the error class: type hash XOR 1000003, times 1000003 with
      // int wraparound, then XOR the error hash, or 0 when there is no error.
      return (typeHash ^ 0xf4243) * 1000003 ^ (ownError == null ? 0 : ownError.hashCode());
   }
}
