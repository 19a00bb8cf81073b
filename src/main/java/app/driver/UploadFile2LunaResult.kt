/*
 * Holds the details returned for an uploaded file, all as strings: creation time, link, name, read
 * type and supplier.
 */
package app.driver

public data class UploadFile2LunaResult(

    public val createTime: String,

    public val fileLink: String,

    public val fileName: String,

    public val readType: String,

    public val supplier: String

)
