/*
 * Holds a TransportManager and a PendingPerfEvent for a Runnable, and fills static tables,
 * offsets, counters and a character table once at class load.
 */
package com.google.firebase.perf.transport;

import java.nio.ByteBuffer;

public final class TransportManager$$ExternalSyntheticLambda2 implements Runnable {
    public static final byte[] primaryTable = {};
    public static final int primaryOffset;
    public static final byte[] secondaryTable;
    public static final int secondaryOffset;
    private static int counter;
    private static int step;
    private static char[] encodedChars;
    private static long decodeSeed;

    /**
     * Paired with f$1; both are set at construction and never reassigned.
     */
    public final TransportManager f$0;

    public final PendingPerfEvent f$1;

    static {
        // Any failure here is rethrown unchecked, so class initialization fails instead of leaving
        // fields unset.
        try {
            primaryOffset = 138;
            secondaryTable = new byte[]{};
            secondaryOffset = 212;
            counter = 0;
            step = 1;
            // Character table read from the Latin-1 bytes of an embedded string
            char[] cs = new char[2286];
            // asCharBuffer reads each byte pair as one big-endian char.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2286);
            encodedChars = cs;
            decodeSeed = 4551915833252934752L;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
}
