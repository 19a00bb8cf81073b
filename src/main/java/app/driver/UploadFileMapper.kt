/*
 * Copies the creation time, file link, file name, read type and supplier from a raw upload payload
 * into an upload file result.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.image.UploadFile2LunaRawResponse

object UploadFileMapper {

    fun toUploadResult(data: UploadFile2LunaRawResponse.Data): UploadFileResult {
        return UploadFileResult(
            createTime = data.createTime,
            fileLink = data.fileLink,
            fileName = data.fileName,
            readType = data.readType,
            supplier = data.supplier
        )
    }

}
