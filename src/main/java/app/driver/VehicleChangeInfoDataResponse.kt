/*
 * Holds driver identity, contact and vehicle fields, all nullable, and gives this class and its
 * two nested records hand-written value equality, hashing and string forms. equals compares each
 * property in declaration order, and hashCode folds the same properties with multiplier 31, so the
 * two stay consistent. The nested VehicleDataInfo and the SubmittedDocument list take part through
 * their own equals and hashCode. A property added to any of these classes must be added to all
 * three methods of that class, or equal objects may hash differently.
 */
package app.driver

class VehicleChangeInfoDataResponse(
    val driverId: Int?,
    val tel: String?,
    val lastName: String?,
    val firstName: String?,
    val idCard: String?,
    val emergencyContact: String?,
    val emergencyPhoneNo: String?,
    val vehicleInfo: VehicleDataInfo?,
    val licensePlate: String?,
    val physicsVehicleName: String?,
    val physicsVehicleId: Int?,
    val vehicleChangeEnabled: Boolean?,
    val submittedDocuments: List<SubmittedDocument>?
) {

    /**
     * A document entry whose url and name are non-null, so its equals and hashCode use them
     * directly without null fallbacks.
     */
    class SubmittedDocument(
        val url: String,
        val name: String
    ) {
        override fun toString(): String {
            return "SubmittedDocument(url=$url, name=$name)"
        }

        override fun hashCode(): Int {
            // The hash is 31 * url.hashCode() + name.hashCode(), computed in Int arithmetic that
            // wraps on overflow.
            var result = url.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmittedDocument) return false
            if (url != other.url) return false
            if (name != other.name) return false
            return true
        }
    }

    /**
     * Starts from driverId's hash, then for each later property multiplies by 31 and adds that
     * property's hash, with null adding 0; if only tel is set, the result is tel.hashCode() times
     * 31 to the 11th power, since eleven later properties each multiply by 31.
     */
    override fun hashCode(): Int {
        var result = driverId?.hashCode() ?: 0
        result = 31 * result + (tel?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (idCard?.hashCode() ?: 0)
        result = 31 * result + (emergencyContact?.hashCode() ?: 0)
        result = 31 * result + (emergencyPhoneNo?.hashCode() ?: 0)
        result = 31 * result + (vehicleInfo?.hashCode() ?: 0)
        result = 31 * result + (licensePlate?.hashCode() ?: 0)
        result = 31 * result + (physicsVehicleName?.hashCode() ?: 0)
        result = 31 * result + (physicsVehicleId?.hashCode() ?: 0)
        result = 31 * result + (vehicleChangeEnabled?.hashCode() ?: 0)
        // List hashCode combines each SubmittedDocument's hash in order, so the same documents in
        // a different order usually hash differently.
        result = 31 * result + (submittedDocuments?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first differing property; a null property equals only a null one,
     * because != on nullable values handles null before calling equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleChangeInfoDataResponse) return false

        if (driverId != other.driverId) return false
        if (tel != other.tel) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (idCard != other.idCard) return false
        if (emergencyContact != other.emergencyContact) return false
        if (emergencyPhoneNo != other.emergencyPhoneNo) return false
        // Delegates to VehicleDataInfo.equals, so two separately built infos with the same fields
        // count as equal.
        if (vehicleInfo != other.vehicleInfo) return false
        if (licensePlate != other.licensePlate) return false
        if (physicsVehicleName != other.physicsVehicleName) return false
        if (physicsVehicleId != other.physicsVehicleId) return false
        if (vehicleChangeEnabled != other.vehicleChangeEnabled) return false
        // List equality needs the same size and pairwise-equal SubmittedDocument entries in the
        // same order; a null list differs from an empty one.
        if (submittedDocuments != other.submittedDocuments) return false

        return true
    }

    override fun toString(): String {
        // Null properties print as the text null, and the documents list prints through each
        // SubmittedDocument's own toString.
        return "VehicleChangeInfoDataResponse(" +
                "driverId=$driverId, " +
                "tel=$tel, " +
                "lastName=$lastName, " +
                "firstName=$firstName, " +
                "idCard=$idCard, " +
                "emergencyContact=$emergencyContact, " +
                "emergencyPhoneNo=$emergencyPhoneNo, " +
                "vehicleInfo=$vehicleInfo, " +
                "licensePlate=$licensePlate, " +
                "physicsVehicleName=$physicsVehicleName, " +
                "physicsVehicleId=$physicsVehicleId, " +
                "vehicleChangeEnabled=$vehicleChangeEnabled, " +
                "submittedDocuments=$submittedDocuments" +
                ")"
    }

    /**
     * Nested vehicle record with nullable id, type, plate, status, reject and submission fields;
     * its equals, hashCode and toString follow the same pattern as the outer class.
     */
    class VehicleDataInfo(
        val id: Int?,
        val vehicleTypeId: Int?,
        val vehicleType: String?,
        val vehiclePlate: String?,
        val status: Int?,
        val rejectCode: Int?,
        val rejectReason: String?,
        val submittedDate: String?
    ) {

        override fun toString(): String {
            return "VehicleDataInfo(" +
                    "id=$id, " +
                    "vehicleTypeId=$vehicleTypeId, " +
                    "vehicleType=$vehicleType, " +
                    "vehiclePlate=$vehiclePlate, " +
                    "status=$status, " +
                    "rejectCode=$rejectCode, " +
                    "rejectReason=$rejectReason, " +
                    "submittedDate=$submittedDate" +
                    ")"
        }

        override fun hashCode(): Int {
            // Same fold as the outer hashCode: null fields add 0, so an info with every field null
            // hashes to 0.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (vehicleTypeId?.hashCode() ?: 0)
            result = 31 * result + (vehicleType?.hashCode() ?: 0)
            result = 31 * result + (vehiclePlate?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (rejectCode?.hashCode() ?: 0)
            result = 31 * result + (rejectReason?.hashCode() ?: 0)
            result = 31 * result + (submittedDate?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VehicleDataInfo) return false

            if (id != other.id) return false
            if (vehicleTypeId != other.vehicleTypeId) return false
            if (vehicleType != other.vehicleType) return false
            if (vehiclePlate != other.vehiclePlate) return false
            if (status != other.status) return false
            if (rejectCode != other.rejectCode) return false
            if (rejectReason != other.rejectReason) return false
            if (submittedDate != other.submittedDate) return false

            return true
        }
    }
}
