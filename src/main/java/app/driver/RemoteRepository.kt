package app.driver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps [ProofRepository] calls: maps the arguments to repository arguments,
 * maps the repository results back and catches every failure into a [Result].
 */
@Singleton
class RemoteRepository @Inject constructor(
    private val client: ProofRepository,
) : OrderBonusApiService {

    /**
     * Unlike the other methods, this passes its two strings straight to callUser with no argument
     * mapper, and converts the record through ConfirmArgsMapper.
     */
    override suspend fun fetchIncentiveBanner(name: String, type: String): Result<CalledUserResult> =
        runCatching {
            val record = client.callUser(name, type)
            // A mapping exception is caught by the same runCatching, so callers cannot tell a
            // client failure from a conversion failure.
            ConfirmArgsMapper.toConfirmArgs(record)
        }

    override suspend fun loadPromotionRules(args: StartLoadingArgs): Result<StartLoadingResult> =
        runCatching {
            val request = StartLoadingRepoArgsMapper.toStartLoadingArgs(args)
            val out = client.startLoading(request)
            out.toDomain()
        }

    override suspend fun loadIncentiveList(args: StartUnloadingArgs): Result<StartUnloadingResult> =
        runCatching {
            val request = StartUnloadingRepoArgsMapper.toStartUnloadingArgs(args)
            val out = client.startUnloading(request)
            out.toDomain()
        }

    /**
     * Here and in the next two methods, PickUpProofArgs becomes the same request via
     * toCompleteArgs; only the client method differs.
     */
    override suspend fun loadRewardDetail(args: PickUpProofArgs): Result<PickUpProofResult> =
        runCatching {
            val request = CompleteRepoArgsMapper.toCompleteArgs(args)
            val out = client.pickUpProof(request)
            out.toDomain()
        }

    override suspend fun loadRewardList(args: PickUpProofArgs): Result<PickUpProofResult> =
        runCatching {
            val request = CompleteRepoArgsMapper.toCompleteArgs(args)
            val out = client.pickUpWithReason(request)
            out.toDomain()
        }

    override suspend fun loadRewardSummary(args: PickUpProofArgs): Result<PickUpProofResult> =
        runCatching {
            val request = CompleteRepoArgsMapper.toCompleteArgs(args)
            val out = client.pickUpWithReasonRemarks(request)
            out.toDomain()
        }

    /**
     * Here and in the next three methods, DropOffProofArgs becomes the same request via
     * toRepoArgs, and each awaits a different dropOff client call.
     */
    override suspend fun refreshBonusInfo(args: DropOffProofArgs): Result<DropOffProofResult> =
        runCatching {
            val request = DropOffProofMapper.toRepoArgs(args)
            val out = client.dropOffSigned(request)
            out.toDomain()
        }

    override suspend fun loadBonusHistory(args: DropOffProofArgs): Result<DropOffProofResult> =
        runCatching {
            val request = DropOffProofMapper.toRepoArgs(args)
            val out = client.dropOffWithReasonOnly(request)
            out.toDomain()
        }

    override suspend fun claimBonus(args: DropOffProofArgs): Result<DropOffProofResult> =
        runCatching {
            val request = DropOffProofMapper.toRepoArgs(args)
            val out = client.dropOffWithReasonRemarks(request)
            out.toDomain()
        }

    override suspend fun loadBonusInfo(args: DropOffProofArgs): Result<DropOffProofResult> =
        runCatching {
            val request = DropOffProofMapper.toRepoArgs(args)
            val out = client.dropOffWithReason(request)
            out.toDomain()
        }

    override suspend fun saveBonusSettings(args: CompleteOrderArgs): Result<Unit> =
        runCatching {
            // An exception from toArriveArgs or notifyCallUser still ends as Result.failure.
            val request = ArriveRepoArgsMapper.toArriveArgs(args)
            client.notifyCallUser(request)
            // The value returned by notifyCallUser is dropped, so success always yields Unit.
            Unit
        }
}
