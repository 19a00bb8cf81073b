package app.driver

import app.driver.DrappEvent.DrappHomePage19 as DrappHomePage19Event
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.global.driver.logging.tracking.events.DevEvents.PushTappedEvent as DevPushTappedEvent

/*
 * PushEventTracker and the push handlers name the push events, the push
 * payload and its fields under other names than their declarations; these extensions join their
 * names to the declared ones, argument for argument.
 */

internal val PushObject.pushData: PushObject.PushData get() = data

internal val PushObject.PushData.tag: String get() = getTag()

internal val PushObject.PushData.extras: Map<String, Any> get() = getExtras()

internal val PushObject.PushData.isVibrate: Boolean get() = vibrate

internal fun PushEvent.Companion.MessagePushShowEvent(
    type: String,
    data: String,
    source: String,
    enterForeground: Boolean,
    source1: String,
    showTime: Long,
    coverImage: String,
    link: String?
) = PushEvent.MessagePushShow(type, data, source, enterForeground, source1, showTime, coverImage, link)

internal fun PushEvent.Companion.MessagePushReceivedEvent(
    pushType: String,
    uuid: String,
    extras: Map<String, Any?>
) = PushEvent.MessagePushReceived(pushType, uuid, extras)

internal fun PushEvent.Companion.MessageSamePushEvent(
    eventName: String,
    uuid: String,
    pushObjectInfo: String
) = PushEvent.MessageSamePush(eventName, uuid, pushObjectInfo)

internal fun DevEvents.Companion.PushTappedEvent(
    pushAction: String,
    pushPayload: String,
    source: String,
    notificationType: String,
    clickTime: Long,
    openId: String,
    businessLine: String
) = DevPushTappedEvent(pushAction, pushPayload, source, notificationType, clickTime, openId, businessLine)

internal fun DriverRegPushEvent.Companion.DriverRegPushReceived(
    isBackgroundRestricted: Boolean,
    actionId: String?,
    subtitle: String?,
    cityId: String?,
    registrationId: String?
) = DriverRegPushEvent.DriverRegPushReceive(isBackgroundRestricted, actionId, subtitle, cityId, registrationId)

internal fun DrappEvent.Companion.DrappHomePage19(
    orderUUID: String?,
    seqId: String?,
    method: String?,
    currentCoordinates: String
) = DrappHomePage19Event(orderUUID, seqId, method, currentCoordinates)
