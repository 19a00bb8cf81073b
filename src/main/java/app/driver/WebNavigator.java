/*
 * Opens the app's web pages and related screens through static calls. Most methods build an
 * ARouter request with a route path, put the page URL in the "url" extra and add optional extras
 * such as "title". Most also add FLAG_ACTIVITY_NEW_TASK, while the Genesys chat calls use a bottom
 * slide transition instead. A few calls pass no context, some take their URL from ServiceUrls
 * rather than the caller, and several short methods just forward to another method here.
 */
package app.driver;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;

import com.garterio.app_common.R;
import com.garterio.app_common.web.WebViewActivity;
import com.garterio.app_common.web.genesys.CsChatUrlHelper;
import com.garterio.global.driver.domain.onboarding.DriverOnboarding;
import com.garterio.lib_common.utils.ResUtil;

public class WebNavigator {

    /**
     * 跳转会员中心
     *
     * @param vipLevel 会员等级
     * @param mContext 上下文
     */
    public static void openMemberServiceById(Context mContext, int vipLevel) {
        // The level alone selects the page: ServiceUrls.buildVipUrl turns it into the URL, and
        // openMemberService does the rest.
        String url = ServiceUrls.INSTANCE.buildVipUrl(vipLevel);
        openMemberService(mContext, url);
    }

    /**
     * 跳转会员中心
     *
     * @param url      链接
     * @param mContext 上下文
     */
    public static void openMemberService(Context mContext, String url) {
        // The title is not a parameter; it is always the member-center string resource.
        ARouter.getInstance().build("/appcommon/WebviewMemberServiceActivity")
                .withString("url", url)
                .withString("title", ResUtil.getString(R.string.app_common_member_center))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * 车贴
     *
     * @param url      链接
     * @param title    标题
     * @param mContext 上下文
     */
    public static void openCarSticker(Context mContext, String url, String title) {
        // can_share is always sent as true by this method.
        ARouter.getInstance().build("/appcommon/WebviewCarStickerActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("can_share", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * DriverKit Web 浏览器
     *
     * @param mContext 上下文
     * @param url      链接
     */
    public static void openDriverKitBrowser(Context mContext, String url) {
        // Only the URL is passed; this page gets no title extra.
        ARouter.getInstance().build("/appcommon/DriverKitWebBrowserActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    public static void openWebView(Context mContext, String url, String title) {
        // Uses the same route as openWebViewWithClose and openDefaultWebView, but sends no
        // close_button extra.
        ARouter.getInstance().build("/appcommon/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * 打开WebView（带关闭按钮）
     */
    public static void openWebViewWithClose(Context mContext, String url, String title) {
        // Differs from openWebView only by adding the close_button extra set to true.
        ARouter.getInstance().build("/appcommon/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("close_button", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * 打开资讯详情
     *
     * @param url      资讯连接
     * @param title    标题
     * @param mContext 上下文
     */
    public static void openNewsDetail(Context mContext, String url, String title) {
        ARouter.getInstance().build("/appcommon/NewsDetailWebActivity")
                .withString("url", url)
                .withString("title", title)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }


    /**
     * This method and the two ride-hailing methods take only a URL and send no title.
     */
    public static void openReferralShare(Context mContext, String url) {
        ARouter.getInstance().build("/appcommon/ReferralShareWebActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * 打开 Referral Program 页面
     *
     * @param mContext     上下文
     * @param referralInfo referral数据
     */
    public static void openReferralProgram(Context mContext, DriverOnboarding.ReferralInfo referralInfo) {
        // referralInfo must be non-null because it is dereferenced here. Its URL becomes the url
        // extra, and the whole object goes in the serializable referral_info extra.
        ARouter.getInstance().build("/appcommon/ReferralProgramActivity")
                .withString("url", referralInfo.getReferralUrl())
                .withSerializable("referral_info", referralInfo)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    public static void openRideHailingOnboarding(Context mContext, String url) {
        ARouter.getInstance().build("/appcommon/WebviewRideHailingOnboardingActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    public static void openRideHailingVirtualTraining(Context mContext, String url) {
        ARouter.getInstance().build("/appcommon/WebviewRHVirtualTrainingActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext);
    }

    /**
     * Calls WebViewActivity.launchWithShareConfig directly instead of using ARouter. Only the
     * share choice comes from the caller; the remaining options are fixed to false and empty
     * strings.
     */
    public static void openWebPage(Context mContext, String url, String title, boolean shouldShare) {
        WebViewActivity.launchWithShareConfig(mContext, url, title, shouldShare, false, "", "", "", "", false);
    }

    public static void openGenesysChat(Context mContext) {
        // All four Genesys methods use one route and differ only in the cs_chat_args object:
        // NoOrderArgs here, then same-day, order and help-center variants carrying the order id
        // and, where given, the entry and status. They add the bottom slide transition and no
        // explicit flags.
        ARouter.getInstance().build("/appcommon/GenesysWebActivity")
                .withSerializable("cs_chat_args", CsChatUrlHelper.CsChatArgs.NoOrderArgs.INSTANCE)
                .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
                .navigation(mContext);
    }

    public static void openGenesysSameDayChat(Context mContext, String orderId) {
        ARouter.getInstance().build("/appcommon/GenesysWebActivity")
                .withSerializable("cs_chat_args", new CsChatUrlHelper.CsChatArgs.SameDayArgs(orderId))
                .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
                .navigation(mContext);
    }

    public static void openGenesysOrderChat(Context mContext, String orderId, String entry) {
        ARouter.getInstance().build("/appcommon/GenesysWebActivity")
                .withSerializable("cs_chat_args", new CsChatUrlHelper.CsChatArgs.OrderArgs(orderId, entry))
                .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
                .navigation(mContext);
    }

    public static void openGenesysHelpCenterChat(Context mContext, String orderId, String entry, String orderStatus) {
        ARouter.getInstance().build("/appcommon/GenesysWebActivity")
                .withSerializable("cs_chat_args", new CsChatUrlHelper.CsChatArgs.HelpCenterArgs(orderId, entry, orderStatus))
                .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
                .navigation(mContext);
    }

    /**
     * forceCloseWeb is sent as the closeWeb extra. Like openMembership, this method adds no flags.
     */
    public static void openHelpCenter(Context mContext, String helpCenterUrl, String title, boolean forceCloseWeb) {
        ARouter.getInstance().build("/appcommon/HelpCenterWebActivity")
                .withString("url", helpCenterUrl)
                .withString("title", title)
                .withBoolean("closeWeb", forceCloseWeb)
                .navigation(mContext);
    }

    public static void openMembership(Context mContext, String url) {
        ARouter.getInstance().build("/appcommon/MembershipWebActivity")
                .withString("url", url)
                .navigation(mContext);
    }

    public static void openDefaultWebView() {
        // navigation() is called without a context, so ARouter chooses the starting context. The
        // URL is the rules URL from ServiceUrls.
        ARouter.getInstance().build("/appcommon/WebViewActivity")
                .withString("url", ServiceUrls.INSTANCE.getRulesUrl())
                .navigation();
    }

    public static void openBankAccountPage() {
        // Both bank pages use the same route. This one loads ServiceUrls.getLegalUrl, and
        // openNewBankAccountPage loads getBankInfoV2Url.
        ARouter.getInstance().build("/person/BankInfoWebActivity")
                .withString("url", ServiceUrls.INSTANCE.getLegalUrl())
                .navigation();
    }

    /** The same page with the new bank-detail flow's URL (the common config's enableNewBankDetail). */
    public static void openNewBankAccountPage() {
        ARouter.getInstance().build("/person/BankInfoWebActivity")
                .withString("url", ServiceUrls.INSTANCE.getBankInfoV2Url())
                .navigation();
    }

    /**
     * The forms HtmlUriUtils calls: the sticker page, a page with sharing off (the web view's route, which starts it in a
     * new task, as HtmlUriUtils hands the application's context), and the member center.
     */
    public static void openStickerPage(Context mContext, String url, String title) {
        openCarSticker(mContext, url, title);
    }

    public static void openWebPage(Context mContext, String url, String title) {
        // This three-argument form goes through the ARouter web view route, not the
        // launchWithShareConfig call used by the four-argument overload.
        openWebView(mContext, url, title);
    }

    public static void openVip(Context mContext, int vipLevel) {
        openMemberServiceById(mContext, vipLevel);
    }
}
