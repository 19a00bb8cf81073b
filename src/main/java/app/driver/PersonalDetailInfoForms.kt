package app.driver

import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo

// PersonalDetailSubmitter and PersonalDetailInteractor read the vehicle-change flag as isVehicleChangeEnabled.
val PersonalDetailInfo.isVehicleChangeEnabled: Boolean get() = vehicleChangeEnabled
