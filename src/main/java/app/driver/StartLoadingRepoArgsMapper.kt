/*
 * Maps StartLoadingArgs onto StartLoadingRepoArgs, copying the order and address ids and
 * rebuilding the coordinates as the repository's own LatLng type.
 */
package app.driver

object StartLoadingRepoArgsMapper {
    fun toStartLoadingArgs(args: StartLoadingArgs): StartLoadingRepoArgs {
        return StartLoadingRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.addressId,
            latLng = StartLoadingRepoArgs.LatLng(
                latitude = args.latLng.latitude,
                longitude = args.latLng.longitude,
            )
        )
    }
}
