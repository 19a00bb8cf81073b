package app.driver;

import android.util.Log;

import java.util.Locale;

/**
 * GNet 内部日志门面。
 * <p>
 * 所有 SDK 内部模块通过本类输出日志，默认委托给 {@link android.util.Log}。
 * </p>
 * <p>
 * 内部模块使用方式：
 * <pre>{@code
 * GNetLogger.debug("TAG", "message");        // debug 级别
 * GNetLogger.warn("TAG", "message", throwable);   // warn 级别
 * GNetLogger.error("TAG", "format: %s", args...); // error 级别
 * }</pre>
 * </p>
 */
public final class GNetLogger {

    // 默认 android.util.Log 实现
    private static final LogSink androidSink = new AndroidLogSink();
    // 空操作实现
    private static final LogSink noopSink = new NoopLogSink();

    // debug 开关，默认关闭
    private static boolean debugEnabled = false;
    // 自定义 sink
    private static LogSink customSink = null;
    // 是否使用自定义 sink
    private static volatile boolean useCustomSink = false;

    GNetLogger() {
    }

    /**
     * 设置全局 debug 开关。
     *
     * @param enabled true 启用 debug 日志，false 关闭
     */
    static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * 获取当前 debug 开关状态
     */
    static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * DEBUG/VERBOSE 级别仅在 debug 开关开启 且 Log.isLoggable("GNet", VERBOSE) 时输出日志。
     */
    private static boolean shouldLog(int minLevel) {
        // INFO, WARN and ERROR are never filtered. DEBUG and VERBOSE need both the switch and the
        // "GNet" tag loggable at VERBOSE.
        if (minLevel != Log.DEBUG && minLevel != Log.VERBOSE) {
            return true; // INFO/WARN/ERROR 级别始终放行
        }
        return debugEnabled && Log.isLoggable("GNet", Log.VERBOSE);
    }

    /**
     * 获取当前应使用的日志实现
     */
    private static LogSink selectSink() {
        // useCustomSink is volatile so a switch of sink is seen by every logging thread.
        if (useCustomSink) {
            // 自定义 sink 为 null 时降级为 noop
            return customSink != null ? customSink : noopSink;
        }
        return androidSink;
    }

    public static void debug(String tag, String message, Object... args) {
        // The level is checked first, so a disabled debug call never formats its message or walks
        // the stack.
        if (!shouldLog(Log.DEBUG)) {
            return;
        }
        // A trailing Throwable is attached to the log entry, not used as a format argument.
        Throwable throwable = extractThrowable(args);
        String formatted = buildLogMessage(message, throwable, args);
        if (throwable != null) {
            selectSink().infoWithThrowable(addTagPrefix(tag), formatted, throwable);
            return;
        }
        selectSink().info(addTagPrefix(tag), formatted);
    }

    public static void warn(String tag, String message, Object... args) {
        // Warn is not filtered by the debug switch.
        Throwable throwable = extractThrowable(args);
        String formatted = formatArgs(message, throwable, args);
        if (throwable != null) {
            selectSink().warnWithThrowable(addTagPrefix(tag), formatted, throwable);
            return;
        }
        selectSink().warn(addTagPrefix(tag), formatted);
    }

    public static void error(String tag, String message, Object... args) {
        Throwable throwable = extractThrowable(args);
        String formatted = formatArgs(message, throwable, args);
        if (throwable != null) {
            selectSink().error(addTagPrefix(tag), formatted, throwable);
            return;
        }
        selectSink().debug(addTagPrefix(tag), formatted);
    }

    /**
     * 从参数列表中提取 Throwable（如果最后一个参数是 Throwable）。
     * Throwable 参数不会用于格式化，而是作为日志的附加异常。
     */
    private static Throwable extractThrowable(Object[] args) {
        // A null or empty argument array means there is no throwable.
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        return last instanceof Throwable ? (Throwable) last : null;
    }

    /**
     * 自动添加 tag 前缀。
     * 若 tag 已以 "gt_" 开头，则直接使用；
     * 否则在 tag 前加上 "gt_" 前缀。
     */
    private static String addTagPrefix(String tag) {
        // Tags already starting with "gt_" are left as they are, so the prefix is never doubled.
        if (tag.startsWith("gt_")) {
            return tag;
        }
        return "gt_" + tag;
    }

    /**
     * 获取实际调用处的文件名:行号（跳过 GNetLogger 方法栈帧）。
     */
    private static String callerLocation() {
        // The skip count depends on the exact chain of nested logger calls, so adding or removing
        // a wrapper method shifts the reported location.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String gnetLoggerName = GNetLogger.class.getName();
        int i = 0;
        while (i < stack.length) {
            if (stack[i].getClassName().equals(gnetLoggerName)) {
                // 定位到调用点：跳过 callerLocation → buildLogMessage → debug
                i += 3;
                break;
            }
            i++;
        }
        return stack[i].getFileName() + ":" + stack[i].getLineNumber();
    }

    /**
     * 构建带调用处文件名:行号的日志消息。
     */
    private static String buildLogMessage(String message, Throwable throwable, Object... args) {
        return "[" + callerLocation() + "] " + formatArgs(message, throwable, args);
    }

    /**
     * 将消息和可变参数格式化为字符串。
     * 规则：
     * - args == null、无参数、或仅有一个 Throwable 参数：原样返回 message
     * - 其他情况：使用 String.format(message, args) 进行占位符替换
     */
    private static String formatArgs(String message, Throwable throwable, Object... args) {
        // A message with no format arguments goes out unchanged, so a '%' in it is safe. Once
        // formatting is used, every '%' must be a valid placeholder.
        if (args == null) {
            return message;
        }
        // A lone Throwable is not treated as an argument; a Throwable with other arguments still
        // stays in the array passed to format.
        if ((throwable == null && args.length > 0) || args.length > 1) {
            // Locale.US keeps numbers and decimal points the same whatever the device locale is.
            return String.format(Locale.US, message, args);
        }
        return message;
    }

    /**
     * Where GNetLogger's lines go (android.util.Log, or nowhere); declared here, it is the LogSink
     * the sinks below implement, not the one-method app.driver.LogSink.
     */
    interface LogSink {
        void info(String tag, String message);

        void infoWithThrowable(String tag, String message, Throwable tr);

        void warn(String tag, String message);

        void warnWithThrowable(String tag, String message, Throwable tr);

        void debug(String tag, String message);

        void error(String tag, String message, Throwable tr);
    }

    /**
     * 默认的 Android Log 实现，委托给 android.util.Log
     */
    static final class AndroidLogSink implements LogSink {

        private AndroidLogSink() {
        }

        @Override
        public void info(String tag, String message) {
            android.util.Log.d(tag, message);
        }

        @Override
        public void infoWithThrowable(String tag, String message, Throwable tr) {
            android.util.Log.d(tag, message, tr);
        }

        @Override
        public void warn(String tag, String message) {
            android.util.Log.w(tag, message);
        }

        @Override
        public void warnWithThrowable(String tag, String message, Throwable tr) {
            android.util.Log.w(tag, message, tr);
        }

        @Override
        public void debug(String tag, String message) {
            android.util.Log.e(tag, message);
        }

        @Override
        public void error(String tag, String message, Throwable tr) {
            android.util.Log.e(tag, message, tr);
        }
    }

    /**
     * 空操作实现：不输出任何日志。
     */
    static final class NoopLogSink implements LogSink {

        private NoopLogSink() {
        }

        @Override
        public void info(String tag, String message) {
        }

        @Override
        public void infoWithThrowable(String tag, String message, Throwable tr) {
        }

        @Override
        public void warn(String tag, String message) {
        }

        @Override
        public void warnWithThrowable(String tag, String message, Throwable tr) {
        }

        @Override
        public void debug(String tag, String message) {
        }

        @Override
        public void error(String tag, String message, Throwable tr) {
        }
    }
}
