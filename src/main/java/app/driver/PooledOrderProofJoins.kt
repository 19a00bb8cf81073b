package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.CallUserRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.DropOffProofRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.PickUpProofRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.StartLoadingRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.StartUnloadingRawResponse

/*
 * The pooled-order mappers and repository arguments under the names ProofRepositoryImpl reads
 * them by: each raw payload maps through its mapper as a receiver call, the coordinates read as
 * lat/lng, the failed reason as reasonKey/reasonValue, and a drop-off proof's supplement as
 * dropOffSupplement.
 */

fun CallUserRawResponse.RawData.toCallUser(): CallUserDataResponse = toCallUser(this)

fun StartLoadingRawResponse.RawData.toLoadingInfo(): StartLoadingDataResponse = StartLoadingMapper.toLoadingInfo(this)

fun StartUnloadingRawResponse.RawData.toUnloadingInfo(): StartUnloadingDataResponse =
    StartUnloadingMapper.toUnloadingInfo(this)

fun PickUpProofRawResponse.RawData.toPickUpProof(): PickUpProofDataResponse = toPickUpProof(this)

fun DropOffProofRawResponse.RawData.toDropOffProof(): DropOffProofDataResponse = toDropOffProof(this)

val StartLoadingRepoArgs.LatLng.lat: Double get() = latitude
val StartLoadingRepoArgs.LatLng.lng: Double get() = longitude
val StartUnloadingRepoArgs.LatLng.lat: Double get() = latitude
val StartUnloadingRepoArgs.LatLng.lng: Double get() = longitude
val PickUpProofRepoArgs.LatLng.lat: Double get() = latitude
val PickUpProofRepoArgs.LatLng.lng: Double get() = longitude
val DropOffProofRepoArgs.LatLng.lat: Double get() = latitude
val DropOffProofRepoArgs.LatLng.lng: Double get() = longitude
val CompleteOrderRepoArgs.LatLng.lat: Double get() = latitude
val CompleteOrderRepoArgs.LatLng.lng: Double get() = longitude

val PickUpProofRepoArgs.Proof.Supplement.reasonKey: String? get() = failedReasonKey
val PickUpProofRepoArgs.Proof.Supplement.reasonValue: String? get() = failedReasonValue
val DropOffProofRepoArgs.Proof.Supplement.reasonKey: String? get() = failedReasonKey
val DropOffProofRepoArgs.Proof.Supplement.reasonValue: String? get() = failedReasonValue

val DropOffProofRepoArgs.Proof.dropOffSupplement: DropOffProofRepoArgs.Proof.Supplement get() = supplement
