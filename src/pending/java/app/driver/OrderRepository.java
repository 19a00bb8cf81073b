package app.driver;

import com.garterio.global.driver.data.order.OrderHallListRepoArgs;
import com.garterio.global.driver.data.order.OrderRecordListRepoArgs;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending order operations in Kotlin continuation form. Each Object result is either the
 * declared value or the suspension marker, so call these from suspend code or pass a Continuation.
 */
public interface OrderRepository {
	Object cancelOrder(String str, Continuation<? super Unit> continuation);

	Object clearOrder(String str, Continuation<? super Unit> continuation);

	Object deleteOrder(String str, Continuation<? super Unit> continuation);

	/**
	 * The two booleans are positional and look alike at call sites, so keep their order exactly.
	 */
	Object filterOrders(String str, LatLngPoint latLngPoint, boolean z, boolean z2, Continuation<? super OrderCompleteDataResponse> continuation);

	Object findOrder(OrderSummary2 orderSummary2, Continuation<? super CheckStatusResponse> continuation);

	Object loadCurrentOrders(Continuation<? super DriverKitDetailDataResponse> continuation);

	Object loadHallItems(String str, int i, Continuation<? super OrderDetailInfo> continuation);

	Object loadHallList(OrderHallListRepoArgs orderHallListRepoArgs, Continuation<? super OrderHallListData> continuation);

	Object loadOrderCount(String str, int i, Continuation<? super SignQuitDataResponse> continuation);

	Object loadOrderDetail(String str, Continuation<? super OrderPostPaidDataResponse> continuation);

	/**
	 * The int sits between the two Strings, and the Strings are easy to swap by mistake.
	 */
	Object loadOrderPage(String str, int i, String str2, Continuation<? super OrderPhoneNumberData> continuation);

	Object loadOrderStatus(String str, Continuation<? super DriverKitCheckTriggerDataResponse> continuation);

	Object loadPagedOrders(String str, int i, long j, Continuation<? super OrderPickUpStatusData> continuation);

	Object loadRecordList(OrderRecordListRepoArgs orderRecordListRepoArgs, Continuation<? super OrderRecordListDataResponse> continuation);

	Object queryDetail(OrderInfoData orderInfoData, Continuation<? super OrderPkSignPickUpData> continuation);

	Object queryOrderStatus(OrderHallSummary orderHallSummary, Continuation<? super OrderHallDetail> continuation);

	Object removeOrder(OrderSummary2 orderSummary2, Continuation<? super Unit> continuation);

	Object reportIssue(OrderInfo2 orderInfo2, Continuation<? super Unit> continuation);

	Object saveDraft(OrderBill orderBill, Continuation<? super Unit> continuation);

	Object saveLocation(OnboardingTextData onboardingTextData, Continuation<? super Unit> continuation);

	Object saveOrder(OrderSummary2 orderSummary2, Continuation<? super Unit> continuation);

	Object saveOrderList(String str, int i, LatLngPoint latLngPoint, List<String> list, Continuation<? super Unit> continuation);

	Object submitRating(OrderStopData orderStopData, Continuation<? super Unit> continuation);

	Object updateOrder(OrderSummary2 orderSummary2, Continuation<? super Unit> continuation);

	/**
	 * The long comes before the int. Passing them in the other order does not compile, because a
	 * long cannot narrow to int.
	 */
	Object updateOrderTime(String str, long j, int i, Continuation<? super Unit> continuation);
}
