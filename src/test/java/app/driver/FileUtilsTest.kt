package app.driver

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The file rules the photo and upload screens rest on: size labels and the copy of a photo file. */
class FileUtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    @Test
    fun sizesAreShownIn1024BasedUnits() {
        assertEquals("512 B", 512L.formatFileSize(format))
        assertEquals("1.5 KB", 1536L.formatFileSize(format))
        assertEquals("2 MB", (2L * 1024 * 1024).formatFileSize(format))
    }

    @Test
    fun copyFileWritesANewDestinationAndOverwritesOnlyWhenAsked() {
        val src = folder.newFile("src.jpg").apply { writeText("photo") }
        val missing = File(folder.root, "missing.jpg")
        assertTrue(FileUtils.copyFile(src.path, missing.path, false))
        assertEquals("photo", missing.readText())

        val dst = folder.newFile("dst.jpg")
        assertFalse(FileUtils.copyFile(src.path, dst.path, false))
        assertEquals("", dst.readText())
        assertTrue(FileUtils.copyFile(src.path, dst.path, true))
        assertEquals("photo", dst.readText())
    }
}
