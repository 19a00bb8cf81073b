package app.driver;

import android.os.SystemClock;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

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

    /** One SNTP request through commons-net; null when the server does not answer in time. */
    private static Sample query(String host, int timeoutMs) {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(Duration.ofMillis(timeoutMs));
        try {
            client.open();
            TimeInfo info = client.getTime(InetAddress.getByName(host));
            long responseTicks = SystemClock.elapsedRealtime();
            info.computeDetails();
            Long offset = info.getOffset();
            Long rtt = info.getDelay();
            if (offset == null || rtt == null || info.getMessage().getTransmitTimeStamp().ntpValue() == 0) {
                return null;
            }
            return new Sample(info.getReturnTime() + offset, responseTicks, offset, rtt);
        } catch (Exception e) {
            AerialLog.logDebug("ntp request to " + host + " failed: " + e);
            return null;
        } finally {
            client.close();
        }
    }
}
