// Stand-in for glog.android.Message (one log line for a glog store; the registry does not serve glog).
// A plain value: the fields that the log codecs fill in, in the order of the constructor.
package glog.android;

public final class Message {
    public enum Level {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    public final long sequence;
    public final Level level;
    public final String tag;
    public final String message;
    public final String time;
    public final int processId;
    public final String thread;
    public final String extra;
    public final String trace;
    public final int status;

    public Message(long sequence, Level level, String tag, String message, String time, int processId,
                   String thread, String extra, String trace, int status) {
        this.sequence = sequence;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.time = time;
        this.processId = processId;
        this.thread = thread;
        this.extra = extra;
        this.trace = trace;
        this.status = status;
    }
}
