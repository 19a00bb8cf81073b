/*
 * Uses the same block reading, lookahead and padding scheme as the 8-byte stream, but with a 4- to
 * 8-byte block and a keystream: each processed block is XORed with one of four long words that
 * KeyStreamGenerator advances from key and nonce state.
 */
package app.driver;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// XORs each block of the stream with generated key-stream words.
public class DecryptStreamA extends FilterInputStream {
    private byte[] block;
    private int blockPos;
    private int blockLength;
    private long[] keyWords;
    private long[] nonceWords;
    private short keyIndex;

    private final int blockSize;
    private final int fullLimit;
    private final int partialLimit;
    private int blockCounter = 1;

    private int peekByte = Integer.MAX_VALUE;

    public DecryptStreamA(InputStream inputStream, int i, int i2, short s, int i3, int i4, int i5, int i6) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        // s below 4 becomes 4 and above 8 becomes 8.
        this.blockSize = Math.min(Math.max(s, 4), 8);
        this.block = new byte[this.blockSize];
        this.keyWords = new long[4];
        this.nonceWords = new long[4];
        this.blockPos = this.blockSize;
        this.blockLength = this.blockSize;
        // i4 is XORed into every seed of both states.
        this.keyWords = KeyStreamGenerator.initState(i ^ i4, this.blockSize ^ i4);
        this.nonceWords = KeyStreamGenerator.initState(i2 ^ i4, i3 ^ i4);
        this.fullLimit = i5;
        this.partialLimit = i6;
    }

    public DecryptStreamA(InputStream inputStream, int i, int i2, short s, int i3, int i4) throws IOException {
        this(inputStream, i, i2, s, i3, i4, 100, 100);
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
                // Returns i - off bytes copied, or -1 if none.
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
        // Skipping by reading keeps keyIndex and the counter in step with the data.
        for (count = 0; count < n; count++) {
            if (read() == -1) break;
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        // May block to load a block; counts only the current block's remaining bytes.
        fillBlock();
        return this.blockLength - this.blockPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void applyKeyStream() {
        KeyStreamGenerator.advance(this.keyWords, this.nonceWords, this.keyIndex);
        for (int i = 0; i < this.blockSize; i++) {
            byte[] b = this.block;
            // Byte i takes bits 8i to 8i+7 of the selected word, so byte 0 uses its lowest byte.
            b[i] = (byte) ((b[i] ^ (this.keyWords[this.keyIndex] >> (i * 8))) & 0xFF);
        }
        // keyIndex cycles 0 to 3 and moves only on processed blocks, so passed-through blocks use
        // no keystream.
        this.keyIndex = (short) ((this.keyIndex + 1) % 4);
    }

    private int fillBlock() throws IOException {
        if (this.peekByte == Integer.MAX_VALUE) {
            this.peekByte = this.in.read();
        }
        if (this.blockPos == this.blockSize) {
            this.block[0] = (byte) this.peekByte;
            if (this.peekByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            int count = offset;
            do {
                // Fills until blockSize bytes or end of stream; a short final block throws.
                int n = this.in.read(this.block, count, this.blockSize - count);
                if (n <= 0) {
                    break;
                }
                count += n;
            } while (count < this.blockSize);

            if (count < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            if (this.fullLimit == this.partialLimit) {
                applyKeyStream();
            } else {
                // Here fullLimit counts decrypted blocks and partialLimit is the cycle length;
                // e.g. 2 and 5 transform blocks 1, 2, 6, 7, 11...
                if (this.blockCounter <= this.fullLimit) {
                    applyKeyStream();
                }
                advanceCounter();
            }
            // Looking one byte ahead tells whether this block is the last, whose final byte gives
            // its padding.
            int nextByte = this.in.read();
            this.peekByte = nextByte;
            this.blockPos = 0;
            // The last block carries its padding length in its final byte.
            this.blockLength = nextByte < 0 ? this.blockSize - (this.block[this.blockSize - 1] & 0xFF) : this.blockSize;
        }
        return this.blockLength;
    }

    private void advanceCounter() {
        if (this.blockCounter < this.partialLimit) {
            this.blockCounter++;
        } else {
            this.blockCounter = 1;
        }
    }
}
