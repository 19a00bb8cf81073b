/*
 * Supplies the current login user's orderId as the label, or null when there is no user.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class LoginTokenProvider @Inject constructor(
    private val loginRepository: ILoginRepository
) : Labeled {

    override fun getLabel(): String? = loginRepository.getCurrentUser()?.orderId
}
