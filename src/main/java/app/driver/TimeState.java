/*
 * Mutable holder of three time sources. Each is an epoch time in milliseconds paired with the
 * elapsedRealtime reading taken with it, plus a flag per source. Only ntpSynced and diskTrusted
 * are accessed under this object's lock; the other fields have no locking of their own.
 */
package app.driver;

public class TimeState {

    /**
     * Zero until set. A source is read only after its flag is true, as AerialTime.getCurrentTime
     * does.
     */
    private long ntpTime = 0;
    private long ntpElapsed = 0;

    private long serverTime = 0;
    private long serverElapsed = 0;
    private long diskTime = 0;
    private long diskElapsed = 0;

    private boolean serverSynced = false;
    private boolean ntpSynced = false;
    private boolean diskTrusted = false;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerElapsed() {
        return serverElapsed;
    }

    public void setServerElapsed(long serverElapsed) {
        this.serverElapsed = serverElapsed;
    }

    public void setServerSynced(boolean serverSynced) {
        this.serverSynced = serverSynced;
    }

    public boolean isServerSynced() {
        return serverSynced;
    }


    public long getNtpTime() {
        return ntpTime;
    }

    public void setNtpTime(long ntpTime) {
        this.ntpTime = ntpTime;
    }

    public void setNtpElapsed(long ntpElapsed) {
        this.ntpElapsed = ntpElapsed;
    }

    public long getNtpElapsed() {
        return ntpElapsed;
    }

    public boolean isNtpSynced() {
        synchronized(this) {
            return ntpSynced;
        }
    }

    /**
     * Set true by NtpCalibrator after a successful sync. AerialTime.checkServerTime sets it false
     * when it switches to server time.
     */
    public void setNtpSynced(boolean ntpSynced) {
        synchronized(this) {
            this.ntpSynced = ntpSynced;
        }
    }

    public void setDiskTime(long diskTime) {
        this.diskTime = diskTime;
    }

    public long getDiskTime() {
        return diskTime;
    }

    public long getDiskElapsed() {
        return diskElapsed;
    }

    public void setDiskElapsed(long diskElapsed) {
        this.diskElapsed = diskElapsed;
    }



    public boolean isDiskTrusted() {
        synchronized(this) {
            return this.diskTrusted;
        }
    }

    public void setDiskTrusted(boolean diskTrusted) {
        synchronized(this) {
            this.diskTrusted = diskTrusted;
        }
    }

}
