package app.driver

import java.util.Locale

/**
 * Byte counts as readable text: "512B", "1.5KB", "20.0MB", "3.2GB".
 */
object ByteFormatter {
    fun format(bytes: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        if (bytes < 1024) return "${bytes}B"
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }
}
