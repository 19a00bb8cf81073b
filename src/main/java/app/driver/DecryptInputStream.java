/*
 * Hands out a buffered stream's content one 8-byte block at a time, each block decrypted in place
 * by BlockCipher with keys from a CipherKey. fillBlock loads a block, decrypts it or passes it
 * through by a repeating counter, then reads one byte ahead to learn whether it was the last;
 * read, skip and available all pull through fillBlock. In mode 2 each block's ciphertext is XORed
 * into the next block's output.
 */
package app.driver;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Decrypts a stream of 8-byte blocks, optionally chaining blocks (mode 2) and
// decrypting only part of each cycle of blocks.
public class DecryptInputStream extends FilterInputStream {
    private byte[] block;
    private int blockPos;
    private int blockLength;
    private byte[] feedback;
    private byte[] previousBlock;
    private CipherKey cipher;

    /**
     * Clamped to 3..16; passed to CipherKey and to every transformBlock call.
     */
    private final int wordSize;
    private int mode;
    private final int partialLimit;
    private final int fullLimit;
    private int blockCounter = 1;

    /**
     * Lookahead byte; Integer.MAX_VALUE means none read yet, a value in.read() never returns.
     */
    private int peekByte = Integer.MAX_VALUE;

    private int[] blockWords;

    public DecryptInputStream(InputStream inputStream, int[] iArr, byte[] bArr, int i, boolean z, int i2, int i3, int i4) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        this.block = new byte[8];
        this.feedback = new byte[8];
        this.previousBlock = new byte[8];
        this.blockWords = new int[2];
        // A blockPos of 8 marks the block as used up, so the first read loads one.
        this.blockPos = 8;
        this.blockLength = 8;

        this.wordSize = Math.min(Math.max(i, 3), 16);
        this.mode = i2;
        if (i2 == 2) {
            // In mode 2 bArr needs at least 8 bytes; they are XORed into the first decrypted
            // block.
            System.arraycopy(bArr, 0, this.feedback, 0, 8);
        }
        this.cipher = new CipherKey(iArr, this.wordSize, true, z);
        this.partialLimit = i3;
        this.fullLimit = i4;
    }

    public DecryptInputStream(InputStream inputStream, int[] iArr, byte[] bArr, int i, boolean z, int i2) throws IOException {
        this(inputStream, iArr, bArr, i, z, i2, 100, 100);
    }

    public int read() throws IOException {
        fillBlock();
        if (this.blockPos >= this.blockLength) return -1;
        byte[] b = this.block;
        int p = this.blockPos;
        this.blockPos = p + 1;
        return b[p] & 0xFF;
    }

    public int read(byte[] dst, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            if (this.blockPos >= this.blockLength) {
                // Returns i - off; e.g. off 2, len 5, stopping at i 5 gives 3. A len of 0 returns
                // 0.
                return i == off ? -1 : len - (end - i);
            }
            byte[] b = this.block;
            int p = this.blockPos;
            this.blockPos = p + 1;
            dst[i] = b[p];
        }
        return len;
    }

    public long skip(long n) throws IOException {
        long count;
        // Skips by reading, so skipped blocks still pass through decryption and keep chaining and
        // counter state in step.
        for (count = 0; count < n; count++) {
            if (read() == -1) break;
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        // May block to load a block; counts only bytes left in the current decoded block.
        fillBlock();
        return this.blockLength - this.blockPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void processBlock() {
        if (this.mode == 2) {
            // The ciphertext is saved before being overwritten in place, because it becomes the
            // next feedback.
            System.arraycopy(this.block, 0, this.previousBlock, 0, this.block.length);
        }

        byte[] b = this.block;
        // Big-endian packing with b[0] highest; masking drops sign extension from negative bytes.
        int high = (b[1] << 16 & 0x00FF0000) | (b[0] << 24 & 0xFF000000) | (b[2] << 8 & 0x0000FF00) | (b[3] & 0x000000FF);
        int low = (b[5] << 16 & 0x00FF0000) | (b[4] << 24 & 0xFF000000) | (b[6] << 8 & 0x0000FF00) | (b[7] & 0x000000FF);

        BlockCipher.transformBlock(high, low, false, this.wordSize, this.cipher.roundKeys, this.cipher.keyTable, this.blockWords);

        int[] words = this.blockWords;
        int w0 = words[0];
        int w1 = words[1];

        byte[] out = this.block;
        out[0] = (byte) (w0 >> 24);
        out[1] = (byte) (w0 >> 16);
        out[2] = (byte) (w0 >> 8);
        out[3] = (byte) (w0);
        out[4] = (byte) (w1 >> 24);
        out[5] = (byte) (w1 >> 16);
        out[6] = (byte) (w1 >> 8);
        out[7] = (byte) (w1);

        if (this.mode == 2) {
            xorFeedback();
            // Feedback changes only on processed blocks, so passed-through blocks take no part in
            // chaining.
            System.arraycopy(this.previousBlock, 0, this.feedback, 0, this.previousBlock.length);
        }
    }

    private void xorFeedback() {
        for (int i = 0; i < 8; i++) {
            byte[] b = this.block;
            b[i] ^= this.feedback[i];
        }
    }

    private int fillBlock() throws IOException {
        if (this.peekByte == Integer.MAX_VALUE) {
            this.peekByte = this.in.read();
        }
        int pos = this.blockPos;
        int limit = 8;
        if (pos == 8) {
            this.block[0] = (byte) this.peekByte;
            if (this.peekByte < 0) {
                // An empty underlying stream throws here on the first read.
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            int count = offset;
            do {
                // read may return fewer bytes than asked, so this fills until 8 bytes or end of
                // stream; a short final block throws.
                int n = this.in.read(this.block, count, limit - count);
                if (n <= 0) {
                    break;
                }
                count += n;
            } while (count < limit);

            if (count < limit) {
                throw new IllegalStateException("unexpected block size");
            }
            if (this.partialLimit == this.fullLimit) {
                processBlock();
            } else {
                // Blocks 1..partialLimit of each fullLimit cycle are decrypted, the rest pass
                // through; e.g. limits 2 and 5 decrypt blocks 1, 2, 6, 7, 11...
                if (this.blockCounter <= this.partialLimit) {
                    processBlock();
                }
                advanceCounter();
            }
            // The lookahead is how the last block is found, since only it has its padding trimmed.
            int nextByte = this.in.read();
            this.peekByte = nextByte;
            this.blockPos = 0;
            // The last block carries its padding length in its final byte.
            this.blockLength = nextByte < 0 ? limit - (this.block[limit - 1] & 0xFF) : limit;
        }
        return this.blockLength;
    }

    private void advanceCounter() {
        if (this.blockCounter < this.fullLimit) {
            this.blockCounter++;
        } else {
            this.blockCounter = 1;
        }
    }
}
