package com.garterio.common_android.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The older face screen hands its camera frames to the liveness detector as RGB converted from NV21.
 */
class ImgHelperTest {

    @Test
    fun nv21ToRgbConvertsEachPixelWithItsBlocksChroma() {
        // 4x2 frame: the left 2x2 block is grey (U = V = 128), the right one red (V = 240, U = 90).
        val y = byteArrayOf(16, 235.toByte(), 81, 81, 16, 235.toByte(), 81, 81)
        val vu = byteArrayOf(128.toByte(), 128.toByte(), 240.toByte(), 90)
        val rgb = ImgHelper.nv21ToRgb(y + vu, 4, 2)

        val black = byteArrayOf(0, 0, 0)
        val white = byteArrayOf(254.toByte(), 254.toByte(), 254.toByte())
        val red = byteArrayOf(254.toByte(), 0, 0)
        val expectedRow = black + white + red + red
        assertArrayEquals(expectedRow + expectedRow, rgb)
        // A frame that could not be read (the view model passes an empty buffer) converts to nothing.
        assertEquals(0, ImgHelper.nv21ToRgb(ByteArray(0), 4, 2).size)
    }
}
