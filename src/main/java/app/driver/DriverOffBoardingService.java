/*
 * Suspending remote calls for taking a driver off the platform. They fetch reasons, eligibility
 * conditions and withdrawal eligibility, submit reasons and deposit withdrawals, verify an
 * hCaptcha token and an SMS code, confirm offboarding, and deactivate the driver.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DriverOffBoardingService {
	Object submitOffboardingReasons(CtaItem ctaItem, Continuation<? super Unit> continuation);

	Object verifyHCaptchaToken(String hCaptchaVerifyToken, Continuation<? super Unit> continuation);

	Object checkEligibilityConditions(Continuation<? super CheckEligibilityConditionResponse> continuation);

	Object verifySmsCode(String smsCode, Continuation<? super Unit> continuation);

	Object confirmOffboarding(Continuation<? super Unit> continuation);

	Object submitDepositWithdrawal(CtaItem ctaItem, Continuation<? super DriverOffBoardingDepositWithdrawalSubmitResponse> continuation);

	/**
	 * This is the only call that takes an authorization value and a client id directly; the others
	 * carry no credentials in their signatures.
	 */
	Object deactivateDriver(String authorization, String clientId, CtaDetails ctaDetails, Continuation<? super Unit> continuation);

	Object getOffboardingReasons(Continuation<? super DriverOffBoardingReasonCtaDataResponse> continuation);

	Object submitHCaptchaToken(String hCaptchaVerifyToken, Continuation<? super Unit> continuation);

	Object getWithdrawalEligibility(Continuation<? super WithdrawalEligibilityResponse> continuation);
}
