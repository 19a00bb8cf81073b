package app.driver;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The NTP client NtpCalibrator drives: asks the given servers over SNTP (RFC 4330, UDP port 123)
 * until enough good answers agree, and keeps the chosen answer as a pair of NTP time and the
 * elapsedRealtime at which it was received (read by TimeDiskCache and NtpCalibrator).
 *
 * An answer counts when its round trip is at most rttThreshold ms. requestTime succeeds once
 * minSuccessCount counted answers received within windowMs of the newest one have offsets that
 * differ by at most jitterThreshold ms; the answer with the shortest round trip among them is kept.
 * Servers are asked in turn, each with timeoutMs, until maxTimeoutMs has passed.
 */
class NtpResult {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    // Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long sntpTime;
    private long deviceUptime;

    /** One answer: offset to the local clock, round trip, and when it arrived (elapsedRealtime). */
    private static final class Sample {
        final long ntpTime;
        final long responseTicks;
        final long offset;
        final long rtt;

        Sample(long ntpTime, long responseTicks, long offset, long rtt) {
            this.ntpTime = ntpTime;
            this.responseTicks = responseTicks;
            this.offset = offset;
            this.rtt = rtt;
        }
    }

    boolean requestTime(List<String> ntpServers, float rttThreshold, float jitterThreshold, int windowMs,
                        int maxTimeoutMs, long timeoutMs, int minSuccessCount) {
        if (ntpServers == null || ntpServers.isEmpty()) {
            return false;
        }
        int needed = Math.max(1, minSuccessCount);
        List<Sample> samples = new ArrayList<>();
        long start = SystemClock.elapsedRealtime();
        int index = 0;
        while (SystemClock.elapsedRealtime() - start < maxTimeoutMs) {
            String server = ntpServers.get(index % ntpServers.size());
            index++;
            Sample sample = query(server, (int) timeoutMs);
            if (sample == null || sample.rtt > rttThreshold) {
                continue;
            }
            samples.add(sample);
            // Only answers inside the window ending at the newest one are compared
            List<Sample> recent = new ArrayList<>();
            for (Sample s : samples) {
                if (sample.responseTicks - s.responseTicks <= windowMs) {
                    recent.add(s);
                }
            }
            samples = recent;
            if (samples.size() >= needed && spread(samples) <= jitterThreshold) {
                Sample best = samples.get(0);
                for (Sample s : samples) {
                    if (s.rtt < best.rtt) {
                        best = s;
                    }
                }
                sntpTime = best.ntpTime;
                deviceUptime = best.responseTicks;
                return true;
            }
        }
        return false;
    }

    long getSntpTime() {
        return sntpTime;
    }

    long getDeviceUptime() {
        return deviceUptime;
    }

    private static long spread(List<Sample> samples) {
        long min = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        for (Sample s : samples) {
            min = Math.min(min, s.offset);
            max = Math.max(max, s.offset);
        }
        return max - min;
    }

    private static Sample query(String host, int timeoutMs) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            if (transmitTime == 0) {
                return null;
            }
            long rtt = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            long offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            return new Sample(responseTime + offset, responseTicks, offset, rtt);
        } catch (Exception e) {
            AerialLog.logDebug("ntp request to " + host + " failed: " + e);
            return null;
        }
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
            | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /** Milliseconds since 1970 from the 64-bit NTP timestamp at offset. */
    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
