/*
 * Suspending calls for proof and loading steps. They cover pick-up and drop-off proof in several
 * variants (with a reason, with reason remarks, signed, reason only), the start of loading and
 * unloading, and calling or notifying the user.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProofRepository {
	Object dropOffWithReason(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object pickUpProof(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	Object dropOffSigned(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object pickUpWithReason(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	Object startLoading(StartLoadingRepoArgs startLoadingRepoArgs, Continuation<? super StartLoadingDataResponse> continuation);

	/**
	 * Takes two strings and returns a CallUserDataResponse, whereas notifyCallUser takes
	 * CompleteOrderRepoArgs and returns nothing.
	 */
	Object callUser(String str, String str2, Continuation<? super CallUserDataResponse> continuation);

	Object dropOffWithReasonOnly(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);

	Object pickUpWithReasonRemarks(PickUpProofRepoArgs pickUpProofRepoArgs, Continuation<? super PickUpProofDataResponse> continuation);

	Object notifyCallUser(CompleteOrderRepoArgs completeOrderRepoArgs, Continuation<? super Unit> continuation);

	Object startUnloading(StartUnloadingRepoArgs startUnloadingRepoArgs, Continuation<? super StartUnloadingDataResponse> continuation);

	Object dropOffWithReasonRemarks(DropOffProofRepoArgs dropOffProofRepoArgs, Continuation<? super DropOffProofDataResponse> continuation);
}
