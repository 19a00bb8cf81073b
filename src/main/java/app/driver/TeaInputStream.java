package app.driver;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaInputStream extends FilterInputStream {
    private final int maxCounter;
    private final int resetInterval;
    private static final short goldenConstant = (short)(
            (Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));
    private byte[] chainBlock;
    private int blockPos;
    private int blockCounter;
    private int peekedByte;
    private int keyMixB;
    private int keyHigh;
    private int keyMixA;
    private int rounds;
    private int mode;
    private final byte[] blockBuffer;
    private int keyLow;
    private int blockLength;
    private final byte[] cipherBlock;

    public TeaInputStream(InputStream in, int[] key, int algo, byte[] iv, int rounds, int mode, int resetInterval, int maxCounter) throws IOException {
        super(new BufferedInputStream(in, 4096));

        peekedByte = Integer.MAX_VALUE;
        blockCounter = 1;
        blockBuffer = new byte[8];
        chainBlock = new byte[8];
        cipherBlock = new byte[8];
        blockPos = 8;
        blockLength = 8;
        this.rounds = Math.min(16, Math.max(5, rounds));
        this.mode = mode;
        // mode 3 chains each block with the previous ciphertext block
        if (mode == 3) {
            System.arraycopy(iv, 0, this.chainBlock, 0, 8);
        }

        long k64 = (long)key[0] & 4294967295L;
        k64 <<= 32;
        k64 |= (long)key[1] & 4294967295L;
        this.initKeys(k64, algo);
        this.resetInterval = resetInterval;
        this.maxCounter = maxCounter;
    }

    public TeaInputStream(InputStream in, int[] key, int algo, byte[] iv, int rounds, int mode) throws IOException {
        this(in, key, algo, iv, rounds, mode, 100, 100);
    }

    @Override
    public int read() throws IOException {
        this.fillBlockIfNeeded();
        int pos = this.blockPos;
        if (pos < this.blockLength) {
            ++this.blockPos;
            return this.blockBuffer[pos] & 255;
        } else {
            return -1;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int iterLimit = off + len;

        for(int i = off; i < iterLimit; ++i) {
            this.fillBlockIfNeeded();
            int pos = this.blockPos;
            if (pos >= this.blockLength) {
                return i == off ? -1 : len - (iterLimit - i);
            }

            ++this.blockPos;
            b[i] = this.blockBuffer[pos];
        }

        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped;
        for(skipped = 0L; skipped < n && this.read() != -1; ++skipped) {
        }

        return skipped;
    }

    @Override
    public int available() throws IOException {
        this.fillBlockIfNeeded();
        return this.blockLength - this.blockPos;
    }

    private void initKeys(long k64, int algo) {
        if (algo == 0) {
            this.deriveKeys(k64);
        } else {
            this.keyLow = (int)k64;
            this.keyMixB = (int)k64 * algo;
            this.keyMixA = (int)k64 ^ algo;
            this.keyHigh = (int)(k64 >> 32);
        }

    }

    private void deriveKeys(long k64) {
        this.keyLow = (int)k64;
        long shifted = k64 >> 3;
        short golden = goldenConstant;
        this.keyMixB = (int)(golden * shifted >> 32);
        this.keyMixA = (int)(k64 >> 32);
        this.keyHigh = (int)(shifted + (long)golden);
    }

    private void decryptBlock() {
        if (mode == 3) {
            System.arraycopy(blockBuffer, 0, cipherBlock, 0, blockBuffer.length);
        }

        int v1 = blockBuffer[3] & 255;
        v1 += blockBuffer[2] << 8 & '\uff00';
        v1 += blockBuffer[1] << 16 & 16711680;
        v1 += blockBuffer[0] << 24 & -16777216;
        int v2 = blockBuffer[7] & 255;
        v2 += blockBuffer[6] << 8 & '\uff00';
        v2 += blockBuffer[5] << 16 & 16711680;
        v2 += blockBuffer[4] << 24 & -16777216;

        for(int r = 0; r < this.rounds; ++r) {
            v2 -= (this.rounds - r) * goldenConstant + v1 ^ (v1 << 4) + this.keyMixA ^ (v1 >>> 5) + this.keyHigh;
            v1 -= (v2 << 4) + this.keyLow ^ goldenConstant * (this.rounds - r) + v2 ^ (v2 >>> 5) + this.keyMixB;
        }

        blockBuffer[3] = (byte)v1;
        blockBuffer[2] = (byte)(v1 >> 8);
        blockBuffer[1] = (byte)(v1 >> 16);
        blockBuffer[0] = (byte)(v1 >> 24);
        blockBuffer[7] = (byte)v2;
        blockBuffer[6] = (byte)(v2 >> 8);
        blockBuffer[5] = (byte)(v2 >> 16);
        blockBuffer[4] = (byte)(v2 >> 24);
        if (this.mode == 3) {
            this.xorChainBlock();
            System.arraycopy(this.cipherBlock, 0, this.chainBlock, 0, this.cipherBlock.length);
        }

    }

    private void xorChainBlock() {
        for(int i = 0; i < 8; ++i) {
            blockBuffer[i] ^= chainBlock[i];
        }

    }

    private int fillBlockIfNeeded() throws IOException {
        int bytesRead;
        int bytesReadTotal;
        if (this.peekedByte == Integer.MAX_VALUE) {
            this.peekedByte = in.read();
        }

        if (this.blockPos == 8) {
            bytesReadTotal = 0;
            this.blockBuffer[bytesReadTotal++] = (byte)(this.peekedByte);

            if (this.peekedByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            do {
                bytesRead = this.in.read(this.blockBuffer, bytesReadTotal, 8 - bytesReadTotal);
                if (bytesRead <= 0) {
                    break;
                }

                bytesReadTotal += bytesRead;
            } while(bytesReadTotal < 8);

            if (bytesReadTotal < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            if (this.resetInterval == this.maxCounter) {
                this.decryptBlock();
            } else {
                if (this.blockCounter <= this.resetInterval) {
                    this.decryptBlock();
                }

                this.advanceCounter();
            }

            this.peekedByte = this.in.read();
            this.blockPos = 0;
            this.blockLength = this.peekedByte < 0 ? 8 - (this.blockBuffer[7] & 255) : 8;
        }

        return this.blockLength;
    }

    private void advanceCounter() {
        if (this.blockCounter < this.maxCounter) {
            ++this.blockCounter;
        } else {
            this.blockCounter = 1;
        }
    }
}
