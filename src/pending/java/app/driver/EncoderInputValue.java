/*
 * Carries an image packet and a JPEG quality as an ImageToJpegNode.In input, refusing a null
 * packet and exposing the quality through getFormat.
 */
package app.driver;

final class EncoderInputValue extends ImageToJpegNode.In {
    private final Packet<ImageFrame> packet;
    private final int jpegQuality;

    EncoderInputValue(Packet<ImageFrame> packet, int jpegQuality) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    Packet<ImageFrame> getImageProxy() {
        return packet;
    }

    @Override
    int getFormat() {
        return jpegQuality;
    }

    @Override
    public String toString() {
        return "In{packet=" + packet + ", jpegQuality=" + jpegQuality + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any In implementation and compares through its getters rather than its fields,
        // so a different subclass holding equal values is equal.
        if (other instanceof ImageToJpegNode.In) {
            ImageToJpegNode.In that = (ImageToJpegNode.In) other;
            return packet.equals(that.getImageProxy()) && jpegQuality == that.getFormat();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR and wraps on overflow: a packet hash of 0 gives 1000003
        // * 1000003, which wraps to -721379959, and that result is then XORed with jpegQuality.
        return (packet.hashCode() ^ 1000003) * 1000003 ^ jpegQuality;
    }
}
