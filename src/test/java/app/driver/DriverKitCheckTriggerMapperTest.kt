package app.driver

import com.garterio.global.driver.common.enums.DriverKitUiStyle
import org.junit.Assert.assertEquals
import org.junit.Test

/** The driver-kit check trigger as the order screens read it from the server's switches. */
class DriverKitCheckTriggerMapperTest {

    private fun trigger(flag: Int, uiType: Int, wait: Long?, plate: Int) = DriverKitCheckTriggerDataResponse(
        isCheckRequired = true,
        recognition = DriverKitCheckTriggerDataResponse.RecognitionInfoResponse(flag, uiType, wait, plate),
    ).toTriggerData()

    @Test
    fun onlyOneSwitchesOnAndMissingValuesTakeTheirDefaults() {
        assertEquals(
            DriverKitCheckTrigger(true, DriverKitCheckTrigger.RecognitionInfo(true, DriverKitUiStyle.B, 1_500L, true)),
            trigger(flag = 1, uiType = 2, wait = 1_500L, plate = 1),
        )
        assertEquals(
            DriverKitCheckTrigger(true, DriverKitCheckTrigger.RecognitionInfo(false, DriverKitUiStyle.A, 5_000L, false)),
            trigger(flag = 2, uiType = 9, wait = null, plate = 0),
        )
    }
}
