package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending proof calls. The four drop-off methods share DropOffProofRepoArgs and
 * DropOffProofDataResponse. The three pick-up methods likewise share PickUpProofRepoArgs and
 * PickUpProofDataResponse.
 */
public interface ProofRepository {
	Object fetchProfile(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object fetchStatus(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	Object loadProfile(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object loadStatus(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	Object queryHistory(StartLoadingRepoArgs startLoadingRepoArgs, Continuation<? super StartLoadingDataResponse> continuation);

	Object queryStatus(String str, String str2, Continuation<? super CallUserDataResponse> continuation);

	Object refreshProfile(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object refreshStatus(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	/**
	 * saveStatus only signals completion and returns no data.
	 */
	Object saveStatus(CompleteOrderRepoArgs completeOrderRepoArgs, Continuation<? super Unit> continuation);

	Object submitAction(StartUnloadingRepoArgs startUnloadingRepoArgs, Continuation<? super StartUnloadingDataResponse> continuation);

	Object syncProfile(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);
}
