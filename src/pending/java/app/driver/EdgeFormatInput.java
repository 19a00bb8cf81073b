/*
 * Immutable value that pairs a pipeline edge with an integer format and implements PipelineNode.In
 * with value equality, so two inputs match when both edge and format agree.
 */
package app.driver;

final class EdgeFormatInput extends PipelineNode.In {
   private final Edge<PipelineNode.Packet> edge;
   private final int format;

   EdgeFormatInput(Edge<PipelineNode.Packet> edge, int format) {
      // A null edge is rejected here, which lets equals, hashCode and toString use edge without
      // null checks.
      if (edge != null) {
         this.edge = edge;
         this.format = format;
      } else {
         throw new NullPointerException("Null edge");
      }
   }

   @Override
   Edge<PipelineNode.Packet> getEdge() {
      return this.edge;
   }

   @Override
   int getFormat() {
      return this.format;
   }

   @Override
   public String toString() {
      return "In{edge=" + this.edge + ", format=" + this.format + "}";
   }

   @Override
   public boolean equals(Object other) {
      boolean matched = true;
      boolean result;
      if (other == this) {
         result = true;
      } else {
         result = false;
         // Compares through getEdge and getFormat, so any PipelineNode.In implementation with the
         // same edge and format counts as equal to this one.
         if (other instanceof PipelineNode.In) {
            PipelineNode.In that = (PipelineNode.In) other;
            if (this.edge.equals(that.getEdge()) && this.format == that.getFormat()) {
               result = matched;
            } else {
               result = false;
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return (this.edge.hashCode() ^ 1000003) * 1000003 ^ this.format;
   }
}
