/*
 * Converts order-completion arguments into repository arguments, copying the order UUID and
 * rebuilding the coordinates as the repository's own LatLng.
 */
package app.driver

object ArriveRepoArgsMapper {
    fun toArriveArgs(args: CompleteOrderArgs): CompleteOrderRepoArgs{
        return CompleteOrderRepoArgs(
            orderUuid = args.orderUuid,
            latLng = CompleteOrderRepoArgs.LatLng(
                latitude = args.latLng.latitude,
                longitude= args.latLng.longitude
            )
        )
    }
}
