package app.driver

import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawDataResponse
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawResponse

internal fun Meta2RawResponse.toMetaConfig(): Meta2DataResponse {
    // A LinkedHashMap keeps the scenarios in the order they came in the raw response.
    val scenarios = LinkedHashMap<String, Meta2DataResponse.FaceRecognitionConfig.Scenario>()
    // Without a face recognition config or scenarios the map stays empty, and the config itself
    // becomes null further down.
    data.faceRecognitionConfig?.scenarios?.let { rawScenarios ->
        for ((key, scenario) in rawScenarios) {
            scenarios[key] = Meta2DataResponse.FaceRecognitionConfig.Scenario(scenario.value)
        }
    }
    val metaData: Meta2RawDataResponse = data
    // Every argument is positional, so the order must match the constructor of Meta2DataResponse
    // exactly.
    return Meta2DataResponse(
        metaData.setting1,
        metaData.setting2,
        metaData.setting3,
        metaData.setting4,
        metaData.setting5,
        metaData.setting6,
        metaData.setting7,
        metaData.setting8,
        metaData.stateRegisterUrl?.let { url ->
            Meta2DataResponse.StateRegisterUrl(
                url.url1, url.url2, url.url3, url.url4, url.url5,
                url.url6, url.url7, url.url8, url.url9, url.url10,
                url.url11, url.url12, url.url13, url.url14, url.url15,
                url.url16, url.url17, url.url18, url.url19, url.url20,
                url.url21, url.url22, url.url23, url.url24, url.url25
            )
        },
        metaData.setting9,
        metaData.setting10,
        metaData.setting11,
        metaData.setting12,
        metaData.setting13,
        metaData.numberSetting,
        metaData.setting14,
        metaData.optionalNumberSetting,
        metaData.listSetting1,
        metaData.setting15,
        metaData.setting16,
        metaData.listSetting2,
        metaData.phoneNumberMasking?.let { masking ->
            Meta2DataResponse.PhoneNumberMasking(masking.flag1, masking.flag2)
        },
        metaData.flag1,
        metaData.flag2,
        metaData.flag3,
        metaData.flag4,
        metaData.flag5,
        metaData.setting17,
        metaData.setting18,
        null,
        metaData.setting19,
        metaData.setting20,
        // Client ids with a blank part are skipped.
        metaData.odokoClientIds?.mapNotNull { id ->
            val key = id.key
            // An entry is kept only when both key and value are non-null and not blank, so the
            // list can be shorter than the raw one or empty.
            val value = id.value
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                Meta2DataResponse.OdokoClientId(key, value)
            } else {
                null
            }
        },
        metaData.faceRecognitionConfig?.let { config ->
            Meta2DataResponse.FaceRecognitionConfig(config.count, scenarios)
        }
    )
}
