/*
 * Suspending order operations. They accept, reject or dismiss orders and load current, hall,
 * record and post-paid lists. They fetch order info, phone numbers, deposits, pick-up status and
 * sign-quit data, and submit stops, proofs, bills, routes, timestamps and completion. Each takes a
 * Kotlin continuation and returns Object, the suspend convention in which the result is either the
 * value or a suspension marker.
 */
package app.driver;

import com.garterio.global.driver.data.order.OrderHallListRepoArgs;
import com.garterio.global.driver.data.order.OrderRecordListRepoArgs;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderRepository {
	Object acceptOrder(String str, Continuation<? super Unit> continuation);

	Object dismissOrder(String str, Continuation<? super Unit> continuation);

	Object rejectOrder(String str, Continuation<? super Unit> continuation);

	/**
	 * Completion takes a location and two boolean flags besides the order string, and it is the
	 * only call here that returns OrderCompleteDataResponse.
	 */
	Object completeOrder(String str, LatLngPoint latLngPoint, boolean z, boolean z2, Continuation<? super OrderCompleteDataResponse> continuation);

	/**
	 * The returned CheckStatusResponse carries a single int, haveNextLoading.
	 */
	Object submitOrderAction(OrderStopSummary orderSummary2, Continuation<? super CheckStatusResponse> continuation);

	Object loadCurrentOrders(Continuation<? super DriverKitDetailDataResponse> continuation);

	Object fetchOrderInfo(String str, int i, Continuation<? super OrderInfoDataResponse> continuation);

	Object fetchOrderHallList(OrderHallListRepoArgs orderHallListRepoArgs, Continuation<? super OrderHallListData> continuation);

	Object fetchSignQuit(String str, int i, Continuation<? super SignQuitDataResponse> continuation);

	Object fetchPostPaidOrders(String str, Continuation<? super OrderPostPaidDataResponse> continuation);

	Object fetchOrderPhoneNumber(String str, int i, String str2, Continuation<? super OrderPhoneNumberData> continuation);

	Object fetchOrderDeposit(String str, Continuation<? super DriverKitCheckTriggerDataResponse> continuation);

	/**
	 * Pick-up status takes an extra long besides the string and int used by other per-order
	 * fetches.
	 */
	Object fetchPickUpStatus(String str, int i, long j, Continuation<? super OrderPickUpStatusData> continuation);

	Object fetchOrderRecordList(OrderRecordListRepoArgs orderRecordListRepoArgs, Continuation<? super OrderRecordListDataResponse> continuation);

	Object fetchPkSignPickUp(OrderInfoData orderInfoData, Continuation<? super OrderPkSignPickUpData> continuation);

	Object fetchOrderHallDetail(OrderHallSummary orderHallSummary, Continuation<? super OrderHallDetail> continuation);

	/**
	 * startOrder, confirmOrder, finishOrder and submitOrderAction all take the same
	 * OrderStopSummary type, so callers choose the step by method, not by argument.
	 */
	Object startOrder(OrderStopSummary orderSummary2, Continuation<? super Unit> continuation);

	Object submitProofOfDelivery(ProofOfDeliveryData orderInfo2, Continuation<? super Unit> continuation);

	Object submitBill(OrderBill orderBill, Continuation<? super Unit> continuation);

	Object saveLocation(OnboardingTextData onboardingTextData, Continuation<? super Unit> continuation);

	Object finishOrder(OrderStopSummary orderSummary2, Continuation<? super Unit> continuation);

	/**
	 * A route update carries a location and a list of strings along with the order string and int.
	 */
	Object updateOrderRoute(String str, int i, LatLngPoint latLngPoint, List<String> list, Continuation<? super Unit> continuation);

	Object submitOrderStop(OrderStopData orderStopData, Continuation<? super Unit> continuation);

	Object confirmOrder(OrderStopSummary orderSummary2, Continuation<? super Unit> continuation);

	Object updateOrderTimestamp(String str, long j, int i, Continuation<? super Unit> continuation);
}
