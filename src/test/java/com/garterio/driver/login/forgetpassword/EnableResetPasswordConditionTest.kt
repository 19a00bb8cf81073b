package com.garterio.driver.login.forgetpassword

import com.garterio.app_common.entity.LoadingState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reset-password button: at least six characters, no request running, and no character a password may not hold. */
class EnableResetPasswordConditionTest {

    @Test
    fun enabledOnlyForAValidPasswordWhileIdle() {
        assertTrue(EnableResetPasswordCondition("Secret1!", LoadingState.IDLE))

        assertFalse(EnableResetPasswordCondition("abc12", LoadingState.IDLE))
        assertFalse(EnableResetPasswordCondition(null, LoadingState.IDLE))
        assertFalse(EnableResetPasswordCondition("Secret1!", LoadingState.LOADING))
        assertFalse(EnableResetPasswordCondition("Secret 12", LoadingState.IDLE))
        assertFalse(EnableResetPasswordCondition("Sécret12", LoadingState.IDLE))
    }
}
