/*
 * Suspending calls keyed by mission id: a start that takes an int type, and two submissions that
 * each take a value string plus an OTP request object; each call has its own response type.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface MissionActionApi {
    Object startMission(String missionId, int type, Continuation<? super OtpConfigDataResponse> $completion);

    Object submitMissionProof(String missionId, String value, OtpRequestParams otpRequestParams, Continuation<? super OTPGetCodeDataResponse> $completion);

    Object submitMissionResult(String missionId, String value, OtpCodeRequest otpCodeRequest, Continuation<? super OTPVerifyCodeDataResponse> $completion);
}
