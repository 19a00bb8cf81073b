package app.driver

import com.garterio.global.driver.data.ad.AdDataResponse
import com.garterio.global.driver.domain.home.AdResult

/**
 * 广告数据转换器。
 *
 * <p><b>主要功能</b>：</p>
 * <ul>
 *   <li>将远程 API 返回的 {@link AdDataResponse.Data} 列表转为内部 {@link AdResult} 列表。</li>
 *   <li>处理分享信息与广告行为类型映射。</li>
 *   <li>将服务器返回的广告位置枚举统一转换为内部 {@link AdResult.Position} 枚举。</li>
 * </ul>
 *
 * <p><b>设计原则</b>：</p>
 * - 此类是纯函数式工具类，不依赖协程或外部状态。
 * - 方便在 Repository 中调用，简化远程响应到业务模型的转换。
 */
object AdResultMapper {

    /**
     * 将远程广告数据列表转换为业务层 [AdResult] 列表。
     *
     * @param responseList 广告数据列表
     * @return 转换后的 [AdResult] 集合
     */
    fun toAdResults(responseList: List<AdDataResponse.Data>): List<AdResult> {
        // Missing fields fall back to defaults: adId to -1, canShare to 0, and a null actionType
        // to UNKNOWN; the output list keeps input order and size, and an empty input gives an
        // empty list.
        return responseList.map { item ->
            AdResult(
                id = item.adId ?: -1,
                title = item.title,
                imgUrl = item.imgUrl,
                url = item.url,
                canShare = item.canShare ?: 0,
                shareTitle = item.shareTitle,
                shareContent = item.shareContent,
                shareIconUrl = item.shareIconUrl,
                shareUrl = item.shareUrl,
                type = item.actionType?.let(AdResult.ActionType::fromValue) ?: AdResult.ActionType.UNKNOWN,
                position = toAdPosition(item.position)
            )
        }
    }

    /**
     * 将远程返回的广告位置枚举转为内部 [AdResult.Position] 枚举。
     */
    fun toAdPosition(apiPosition: AdDataResponse.Data.Position): AdResult.Position {
        // The when has no else branch, so adding a value to the remote Position enum makes this
        // fail to compile until it is mapped here, rather than silently falling through.
        return when (apiPosition) {
            AdDataResponse.Data.Position.ORDERHALL_POP_UP -> AdResult.Position.ORDERHALL_POP_UP
            AdDataResponse.Data.Position.OFF_DUTY_BACKGROUND -> AdResult.Position.OFF_DUTY_BACKGROUND
            AdDataResponse.Data.Position.WALLET_BOTTOM -> AdResult.Position.WALLET_BOTTOM
            AdDataResponse.Data.Position.INBOX_NEWS -> AdResult.Position.INBOX_NEWS
            AdDataResponse.Data.Position.UNKNOWN -> AdResult.Position.UNKNOWN
        }
    }
}
