/*
 * Posts the request JSON as a string and reports the outcome through the view model's channels.
 */
package com.garterio.driver.module_record.mvvm.chat

import com.garterio.driver.module_record.mvp.model.entity.WasherStatusInfo
import com.google.gson.JsonObject

/**
 * check status from api
 */
internal suspend fun ChatViewModel.checkIMBanStatus(
    jsonObject: JsonObject,
    type: String,
    info: WasherStatusInfo
) {
    val result = accountRepository.fetchStatus(jsonObject.toString())

    // onFailure is inline, so this return exits checkIMBanStatus itself after the retry signal and
    // log.
    result.onFailure { error ->
        retryChannel.tryEmit(Unit)
        logger.error("ChatViewModel", error, error.message.toString())
        return
    }

    // Cannot throw, because the failure case has already returned.
    val response = result.getOrThrow()
    // if type == img, not send to IM
    if (type != "img") {
        // info is changed in place before it is emitted, so collectors receive the server's
        // message and code.
        info.filterContent = response.message
        info.status = response.code
        banStatusChannel.emit(info)
    }
}
