/*
 * Gives the app one base object that can be registered for Hyphenate chat messages, conversation
 * updates, conference events, connection changes and Android activity lifecycle events, and that
 * only logs through Timber or does nothing. Subclasses override the callbacks they care about and
 * inherit no-op or logging behaviour for the rest. The class keeps no state of its own. The
 * conference callbacks read live member and stream counts from the EMClient singleton's conference
 * manager each time they fire, so the logged numbers reflect the manager at that moment.
 */
package com.renbeno.wireless.patient.app.im

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.hyphenate.EMConferenceListener
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMConversationListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConferenceAttribute
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.chat.EMConferenceMember
import com.hyphenate.chat.EMConferenceStream
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamStatistics

import timber.log.Timber

/**
 * Declared open so that it can be extended. Because every interface method has a body here, a
 * subclass compiles while overriding only the callbacks it needs.
 */
open class EmptyChatMessageListener : EMMessageListener, EMConversationListener, EMConferenceListener, EMConnectionListener, Application.ActivityLifecycleCallbacks {
    /**
     * Writes one debug line per message using its toString; an empty list logs nothing.
     */
    override fun onMessageReceived(messages: List<EMMessage>) {
        messages.forEach { message ->
            Timber.d("onMessageReceived : %s", message.toString())
        }
    }

    override fun onCmdMessageReceived(messages: List<EMMessage>) {
        for (message in messages) {
            Timber.d("receive command message")
            //get message body
            val cmdMsgBody = message.body as EMCmdMessageBody
            val action = cmdMsgBody.action()//获取自定义action
            Timber.d(
                "Command：action:%s,message:%s",
                action,
                message.toString()
            )
        }
    }

    /**
     * Read receipts, delivery receipts and recalls are ignored here, as are the other empty
     * callbacks below; override them to react.
     */
    override fun onMessageRead(messages: List<EMMessage>) {

    }

    override fun onMessageDelivered(messages: List<EMMessage>) {

    }

    override fun onMessageRecalled(messages: List<EMMessage>) {

    }

    /**
     * The change object is rendered through its toString inside the string template.
     */
    override fun onMessageChanged(message: EMMessage, change: Any) {
        Timber.d("change:$change")
    }

    /**
     * Attribute, conversation, speaker and role notifications are accepted and dropped.
     */
    override fun onAttributesUpdated(attributes: Array<out EMConferenceAttribute>) {
    }

    override fun onCoversationUpdate() {
    }

    override fun onSpeakers(speakers: List<String>) {
    }

    override fun onRoleChanged(role: EMConferenceManager.EMConferenceRole) {
    }

    override fun onMemberJoined(member: EMConferenceMember) {
        // The member count comes from the manager's current list, not from the event, so it
        // depends on when the SDK updates that list relative to this callback.
        val conferenceManager = EMClient.getInstance().conferenceManager()
        Timber.i(
            String.format(
                "member joined username: %s, member: %d",
                member.memberName,
                conferenceManager.conferenceMemberList.size
            )
        )
    }

    override fun onMemberExited(member: EMConferenceMember) {
        val conferenceManager = EMClient.getInstance().conferenceManager()
        Timber.i(
            String.format(
                "member exited username: %s, member size: %d",
                member.memberName,
                conferenceManager.conferenceMemberList.size
            )
        )
    }

    override fun onStreamAdded(stream: EMConferenceStream) {
        Timber.d(
            String.format(
                "Stream added streamId: %s, streamName: %s, memberName: %s, username: %s, extension: %s, videoOff: %b, mute: %b",
                stream.streamId,
                stream.streamName,
                stream.memberName,
                stream.username,
                stream.extension,
                stream.isVideoOff,
                stream.isAudioOff
            )
        )
        // Subscribable is the size of availableStreamMap and subscribed is the size of
        // subscribedStreamMap. For example, three published streams with one subscribed would log
        // 3 and 1.
        val conferenceManager = EMClient.getInstance().conferenceManager()
        Timber.i(
            String.format(
                "Conference stream subscribable: %d, subscribed: %d",
                conferenceManager.availableStreamMap.size,
                conferenceManager.subscribedStreamMap.size
            )
        )
    }

    override fun onStreamRemoved(stream: EMConferenceStream) {
        Timber.i(
            String.format(
                "Stream removed streamId: %s, streamName: %s, memberName: %s, username: %s, extension: %s, videoOff: %b, mute: %b",
                stream.streamId,
                stream.streamName,
                stream.memberName,
                stream.username,
                stream.extension,
                stream.isVideoOff,
                stream.isAudioOff
            )
        )
        // Re-reads the same two maps after a removal so the log shows what is left.
        val conferenceManager = EMClient.getInstance().conferenceManager()
        Timber.i(
            String.format(
                "Conference stream subscribable: %d, subscribed: %d",
                conferenceManager.availableStreamMap.size,
                conferenceManager.subscribedStreamMap.size
            )
        )
    }

    override fun onStreamUpdate(stream: EMConferenceStream) {
        Timber.i(
            String.format(
                "Stream added streamId: %s, streamName: %s, memberName: %s, username: %s, extension: %s, videoOff: %b, mute: %b",
                stream.streamId,
                stream.streamName,
                stream.memberName,
                stream.username,
                stream.extension,
                stream.isVideoOff,
                stream.isAudioOff
            )
        )
        // Reports the same subscribable and subscribed counts after an update.
        val conferenceManager = EMClient.getInstance().conferenceManager()
        Timber.i(
            String.format(
                "Conference stream subscribable: %d, subscribed: %d",
                conferenceManager.availableStreamMap.size,
                conferenceManager.subscribedStreamMap.size
            )
        )
    }

    override fun onPassiveLeave(error: Int, message: String) {
        // Records why the SDK removed this client from the conference, giving the numeric code and
        // the SDK's message.
        Timber.i(String.format("passive leave code: %d, message: %s", error, message))
    }

    override fun onConferenceState(state: EMConferenceListener.ConferenceState) {
        // Logs the enum ordinal rather than the name, so the number reflects the declaration order
        // of ConferenceState.
        Timber.i(String.format("State code=%d", state.ordinal))
    }

    override fun onStreamStatistics(statistics: EMStreamStatistics) {
        // Statistics are logged at debug level via toString only.
        Timber.d(statistics.toString())
    }

    override fun onStreamSetup(streamId: String) {
        Timber.i(String.format("Stream id - %s", streamId))
    }

    override fun onReceiveInvite(confId: String, password: String, extension: String) {
        // the conference password is deliberately kept out of the log
        Timber.i(
            String.format(
                "Receive conference invite confId: %s, extension: %s",
                confId,
                extension
            )
        )
    }

    /**
     * Connection and disconnection events, including the error code, are not acted on here.
     */
    override fun onConnected() {

    }

    override fun onDisconnected(errorCode: Int) {

    }

    /**
     * All activity lifecycle callbacks are empty. The Activity and Bundle parameters are nullable
     * and never dereferenced, so null arguments cause no failure.
     */
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }
}
