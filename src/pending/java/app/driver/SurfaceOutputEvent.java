/*
 * Immutable CameraX SurfaceOutput.Event value that pairs an integer event code with a required
 * SurfaceOutput. Equality and hashing are based on both.
 */
package app.driver;

import androidx.camera.core.SurfaceOutput;

public final class SurfaceOutputEvent extends SurfaceOutput.Event {
   private final int eventCode;
   private final SurfaceOutput surfaceOutput;

   public SurfaceOutputEvent(int eventCode, SurfaceOutput surfaceOutput) {
      this.eventCode = eventCode;
      // Rejecting null here lets equals and hashCode call surfaceOutput methods without guards.
      if (surfaceOutput == null) {
         throw new NullPointerException("Null surfaceOutput");
      }
      this.surfaceOutput = surfaceOutput;
   }

   @Override
   public int getEventCode() {
      return eventCode;
   }

   @Override
   public SurfaceOutput getSurfaceOutput() {
      return surfaceOutput;
   }

   @Override
   public String toString() {
      return "Event{eventCode=" + eventCode + ", surfaceOutput=" + surfaceOutput + "}";
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Matches any SurfaceOutput.Event implementation with the same code and an equal output,
      // compared through its getters.
      if (other instanceof SurfaceOutput.Event) {
         SurfaceOutput.Event event = (SurfaceOutput.Event) other;
         return eventCode == event.getEventCode() && surfaceOutput.equals(event.getSurfaceOutput());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // The code is XORed with 1000003, multiplied by 1000003 with int wraparound, then XORed with
      // the output's hash; there is no null branch because the output is never null.
      return (eventCode ^ 0xf4243) * 1000003 ^ surfaceOutput.hashCode();
   }
}
