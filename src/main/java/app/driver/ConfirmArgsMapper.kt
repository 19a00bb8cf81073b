/*
 * Copies a call-user response's address id and call time into a CalledUserResult.
 */
package app.driver

object ConfirmArgsMapper {
    fun toConfirmArgs(args: CallUserDataResponse): CalledUserResult{
        return CalledUserResult(
            addressId = args.addressId,
            calledUserAt = args.calledUserAt
        )
    }
}
