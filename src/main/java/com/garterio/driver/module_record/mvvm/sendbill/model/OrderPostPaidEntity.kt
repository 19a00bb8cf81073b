/*
 * Holds one post-paid item whose fields carry Gson's snake_case JSON names, and carries it across
 * Android Parcels. writeToParcel and the CREATOR handle the thirteen fields in one fixed order, so
 * the two must change together. The companion's fromDto builds an entity from a response item,
 * turning its booleans into Int flags.
 */
package com.garterio.driver.module_record.mvvm.sendbill.model

import android.os.Parcel
import android.os.Parcelable
import app.driver.OrderPostPaidResult as PostPaidItemResponse
import com.google.gson.annotations.SerializedName

data class OrderPostPaidEntity(
    @SerializedName("city_id")
    val city_id: String,
    @SerializedName("country_id")
    val country_id: String,
    @SerializedName("create_time")
    val create_time: String,
    @SerializedName("display_name")
    val display_name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_commission")
    val is_commission: Int,
    @SerializedName("is_photo_upload")
    val is_photo_upload: Int,
    @SerializedName("is_required")
    val is_required: Int,
    @SerializedName("is_taxable")
    val is_taxable: Int,
    @SerializedName("item_id")
    val item_id: String,
    @SerializedName("maximum")
    val maximum: Long,
    @SerializedName("modify_ts")
    val modify_ts: String,
    @SerializedName("order_vehicle_id")
    val order_vehicle_id: Int
) : Parcelable {

    /**
     * Field order here is the parcel format: createFromParcel reads in exactly this sequence.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value; for example, swapping writeLong(maximum) and writeString(modify_ts) would misread
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city_id)
        parcel.writeString(country_id)
        parcel.writeString(create_time)
        parcel.writeString(display_name)
        parcel.writeString(id)
        parcel.writeInt(is_commission)
        parcel.writeInt(is_photo_upload)
        parcel.writeInt(is_required)
        parcel.writeInt(is_taxable)
        parcel.writeString(item_id)
        parcel.writeLong(maximum)
        parcel.writeString(modify_ts)
        parcel.writeInt(order_vehicle_id)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPostPaidEntity> = object : Parcelable.Creator<OrderPostPaidEntity> {
            // Each readString is forced with !!, so a parcel holding a null string throws a
            // NullPointerException. writeToParcel only writes the non-null String fields.
            override fun createFromParcel(parcel: Parcel): OrderPostPaidEntity = OrderPostPaidEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )

            // Array slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<OrderPostPaidEntity?> = arrayOfNulls(size)
        }

        /** Maps the item's boolean flags to 1 (true) or 2 (false). */
        fun fromDto(dto: PostPaidItemResponse.PostPaidItem): OrderPostPaidEntity =
            OrderPostPaidEntity(
                city_id = dto.cityId,
                country_id = dto.countryId,
                create_time = dto.createTime,
                display_name = dto.displayName,
                id = dto.entityId,
                is_commission = if (dto.isCommission) 1 else 2,
                is_photo_upload = if (dto.isPhotoUpload) 1 else 2,
                is_required = if (dto.isRequired) 1 else 2,
                is_taxable = if (dto.isTaxable) 1 else 2,
                item_id = dto.itemId,
                maximum = dto.maximum,
                modify_ts = dto.modifyTime,
                order_vehicle_id = dto.orderVehicleId
            )
    }
}
