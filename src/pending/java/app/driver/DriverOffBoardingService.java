package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending operations in Kotlin continuation form. Each Object result is either the declared
 * value or the coroutine suspension marker.
 */
public interface DriverOffBoardingService {
	Object insertRecord(CtaItem ctaItem, Continuation<? super Unit> continuation);

	Object deleteByKey(String recordId, Continuation<? super Unit> continuation);

	Object loadAllRecords(Continuation<? super CheckEligibilityConditionResponse> continuation);

	Object removeByKey(String key, Continuation<? super Unit> continuation);

	Object clearAllRecords(Continuation<? super Unit> continuation);

	Object findRecord(CtaItem ctaItem, Continuation<? super DriverOffBoardingDepositWithdrawalSubmitResponse> continuation);

	/**
	 * Both Strings come before CtaDetails, and their relative order must be kept.
	 */
	Object updateRecord(String str, String str2, CtaDetails ctaDetails, Continuation<? super Unit> continuation);

	Object countRecords(Continuation<? super DriverOffBoardingReasonCtaDataResponse> continuation);

	Object deleteRecord(String oldId, Continuation<? super Unit> continuation);

	Object loadLatestRecord(Continuation<? super WithdrawalEligibilityResponse> continuation);
}
