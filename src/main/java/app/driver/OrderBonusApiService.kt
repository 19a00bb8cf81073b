/*
 * Declares the bonus, reward and incentive endpoints, and every one is a suspend call returning
 * Result. Several calls share types: loadRewardList, loadRewardDetail and loadRewardSummary take
 * PickUpProofArgs and return PickUpProofResult, while claimBonus, loadBonusInfo, refreshBonusInfo
 * and loadBonusHistory all use DropOffProofArgs and DropOffProofResult.
 */
package app.driver

interface OrderBonusApiService {

    suspend fun loadRewardList(request: PickUpProofArgs): Result<PickUpProofResult>

    suspend fun saveBonusSettings(request: CompleteOrderArgs): Result<Unit>

    suspend fun claimBonus(request: DropOffProofArgs): Result<DropOffProofResult>

    suspend fun loadIncentiveList(request: StartUnloadingArgs): Result<StartUnloadingResult>

    suspend fun loadRewardDetail(request: PickUpProofArgs): Result<PickUpProofResult>

    suspend fun loadRewardSummary(request: PickUpProofArgs): Result<PickUpProofResult>

    suspend fun loadPromotionRules(request: StartLoadingArgs): Result<StartLoadingResult>

    suspend fun loadBonusInfo(request: DropOffProofArgs): Result<DropOffProofResult>

    suspend fun refreshBonusInfo(request: DropOffProofArgs): Result<DropOffProofResult>

    /**
     * This is the only call here that takes raw strings rather than an args object, and amount is
     * passed as a String, not a number.
     */
    suspend fun fetchIncentiveBanner(orderNo: String, amount: String): Result<CalledUserResult>

    suspend fun loadBonusHistory(args: DropOffProofArgs): Result<DropOffProofResult>
}
