/*
 * Checks Moshi reading of chat event DTOs and writing of a request DTO: an event with nested
 * channel, message and user, an error event, a sync history whose events are picked by their type,
 * and the errors raised when a required key is missing or null. The JSON is built from shared
 * string templates, and each test alters it by plain text replacement.
 */
package io.getstream.chat.android.client.api2.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.getstream.chat.android.client.api2.model.dto.ChannelUserBannedEventDto
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto
import io.getstream.chat.android.client.api2.model.dto.ErrorEventDto
import io.getstream.chat.android.client.api2.model.dto.MessageReadEventDto
import io.getstream.chat.android.client.api2.model.dto.NotificationMessageNewEventDto
import io.getstream.chat.android.client.api2.model.requests.SendMessageRequest
import io.getstream.chat.android.client.api2.model.response.SyncHistoryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class Api2JsonTest {
    /**
     * Events are read polymorphically by their "type" key; only message.read and user.banned are
     * mapped to subtypes, the two the sync history uses.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(
            PolymorphicJsonAdapterFactory.of(ChatEventDto::class.java, "type")
                .withSubtype(MessageReadEventDto::class.java, "message.read")
                .withSubtype(ChannelUserBannedEventDto::class.java, "user.banned"),
        )
        .build()
    private val user = """{"id":"u1","role":"user","banned":false,"online":true,"extraData":{}}"""
    private val channel = """{"cid":"messaging:general","id":"general","type":"messaging","frozen":false,"extraData":{}}"""
    private val message = """{"id":"m1","cid":"messaging:general","text":"hi","html":"<p>hi</p>","type":"regular",
        "created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T10:00:00Z","user":$user,"attachments":[],
        "latest_reactions":[],"own_reactions":[],"mentioned_users":[],"reply_count":0,"deleted_reply_count":0,
        "silent":false,"extraData":{}}"""
    /**
     * Nests channel and message, and message nests user, so one string exercises every level.
     */
    private val newMessage = """{"type":"notification.message_new","created_at":"2024-05-01T10:00:00.5Z",
        "cid":"messaging:general","channel_type":"messaging","channel_id":"general","channel":$channel,"message":$message}"""
    /**
     * Reified so the adapter is looked up for T; !! turns a null result into an exception.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun `reads an event with its channel, message and user`() {
        // replace changes every "cid" key, so an unknown object is added to the event, its channel
        // and its message, and each must be skipped.
        val event = read<NotificationMessageNewEventDto>(newMessage.replace("\"cid\"", "\"unknown\":{\"x\":[1]},\"cid\""))
        assertEquals("general", event.channel.id)
        assertEquals("hi" to "u1", event.message.text to event.message.user.id)
        // Both are absent from the JSON: the unread count reads as 0 and the grouped channels as
        // null.
        assertEquals(0 to null, event.total_unread_count to event.grouped_unread_channels)
        // The date keeps its text as written, half a second included.
        assertEquals("2024-05-01T10:00:00.5Z", event.created_at.rawDate)
        val error = read<ErrorEventDto>("""{"type":"connection.error","created_at":"2024-05-01T10:00:00Z","error":{"code":4}}""")
        // 10:00 UTC on that day is 1714557600000 ms; the error map holds untyped values, so Moshi
        // reads the code 4 as the double 4.0.
        assertEquals(Date(1714557600000) to 4.0, error.createdAt to error.error["code"])
    }

    @Test
    fun `writes a request`() {
        val request = SendMessageRequest(message = mapOf("text" to "hi"), skip_push = true)
        // skip_enrich_url is not set, yet it is written with its default false.
        assertEquals(
            """{"message":{"text":"hi"},"skip_push":true,"skip_enrich_url":false}""",
            moshi.adapter(SendMessageRequest::class.java).toJson(request),
        )
    }

    @Test
    fun `reads the events of a sync history by their type`() {
        val history = read<SyncHistoryResponse>(
            """{"events":[
            {"type":"message.read","created_at":"2024-05-01T10:00:00Z","user":$user,"cid":"messaging:general",
             "channel_type":"messaging","channel_id":"general","last_read_message_id":"m1"},
            {"type":"user.banned","created_at":"2024-05-01T11:00:00Z","cid":"messaging:general","channel_type":"messaging",
             "channel_id":"general","user":$user,"shadow":true}]}""",
        )
        // Events come back in the array's order.
        val (read, banned) = history.events
        assertEquals("m1", (read as MessageReadEventDto).last_read_message_id)
        assertEquals(true to null, (banned as ChannelUserBannedEventDto).shadow to banned.expiration)
    }

    @Test
    fun `a required key that is missing or null fails naming it`() {
        val missing = assertThrows(JsonDataException::class.java) { read<NotificationMessageNewEventDto>(newMessage.replace(""""channel_id":"general",""", "")) }
        assertTrue(missing.message, missing.message!!.contains("channel_id"))
        // The channel object moves under an unknown key "x", keeping the JSON valid while
        // "channel" itself becomes null.
        val nulled = assertThrows(JsonDataException::class.java) { read<NotificationMessageNewEventDto>(newMessage.replace(""""channel":{""", """"channel":null,"x":{""")) }
        assertTrue(nulled.message, nulled.message!!.contains("channel"))
    }
}
