/*
 * Moshi round-trip tests for the network models. They read events, requests and responses from
 * JSON. They check snake_case key mapping, nested channel and user objects, skipped unknown keys,
 * and the text written back. A required key that is missing or null must fail with an error naming
 * it, and ExactDate must keep its exact date text. All cases share one Moshi instance, with a
 * null-safe RFC 3339 adapter for Date.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class NetworkModelsJsonTest {
    /**
     * nullSafe lets a JSON null read as a null Date instead of reaching the RFC 3339 parser.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
    /**
     * This user JSON carries extraData, while commonUser carries snake_case date and language
     * keys; each test picks the form its model expects.
     */
    private val user = """{"id":"u1","role":"user","banned":false,"online":true,"extraData":{}}"""
    private val commonUser = """{"id":"u1","role":"user","banned":false,"online":true,"language":"en",
        "created_at":"2024-05-01T09:00:00Z","updated_at":"2024-05-01T09:00:00Z"}"""
    /**
     * The !! fails the test at once if the adapter returns null, for example on a JSON null
     * literal.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!
    private inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

    @Test
    fun `reads an event with its channel and user, skipping unknown keys`() {
        val event = read<MessageDeliveredEvent>(
            """{"created_at":"2024-05-01T10:00:00.123456Z","cid":"messaging:general","unknown":[1,{"a":2}],
            "channel":{"cid":"messaging:general","id":"general","type":"messaging","frozen":false,"extraData":{}},
            "user":$commonUser,"last_delivered_message_id":"m1"}""",
        )
        // The JSON has no type key, so the event type comes from the class itself.
        assertEquals("message.delivered", event.getWSEventType())
        // The "unknown" array is dropped rather than collected into custom.
        assertEquals(emptyMap<String, Any?>(), event.custom)
        assertEquals("general", event.channel!!.id)
        assertEquals("en", event.user!!.language)
        assertEquals("m1", event.lastDeliveredMessageId)
        // 2024-05-01T10:00:00Z is 1714557600 seconds after the epoch; adding .123456 gives
        // 1714557600123 ms, so the digits below a millisecond are dropped.
        assertEquals(Date(1714557600123), event.createdAt.date)
    }

    @Test
    fun `writes a request`() {
        val request = CreatePollRequest(name = "Lunch?", maxVotesAllowed = 1, options = listOf(mapOf("text" to "Pizza")))
        // Only the three fields that were set appear, under snake_case keys; the request's other
        // fields are absent from the output.
        assertEquals("""{"name":"Lunch?","max_votes_allowed":1,"options":[{"text":"Pizza"}]}""", write(request))
        val partial = read<UpdateMessagePartialRequest>("""{"set":{"text":"hi","pinned":null}}""")
        // A null value inside the set map is kept as a key with null.
        assertEquals(mapOf("text" to "hi", "pinned" to null), partial.set)
        // The unset key is absent from the JSON, yet it reads as an empty list, not null.
        assertEquals(emptyList<String>(), partial.unset)
    }

    @Test
    fun `reads a response with nested users and writes it back`() {
        val reactions = read<GetReactionsResponse>(
            """{"duration":"2ms","reactions":[{"created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T10:00:00Z",
            "message_id":"m1","score":1,"type":"like","user_id":"u1","user":$user}]}""",
        )
        val reaction = reactions.reactions.single()
        assertEquals("like" to "u1", reaction.type to reaction.user.id)
        val search = """{"duration":"1ms","results":[],"next":"n2"}"""
        // Writing the parsed response must give back the identical text, so the key order and the
        // omitted fields match the input.
        assertEquals(search, write(read<SearchResponse>(search)))
    }

    @Test
    fun `the four classes given adapters here read and write`() {
        val threads = read<QueryThreadsResponse>("""{"duration":"1ms","next":"t2"}""")
        assertEquals(QueryThreadsResponse(duration = "1ms", next = "t2"), threads)
        val reminder = """{"duration":"1ms","reminder":{"message_id":"m1"}}"""
        assertEquals(reminder, write(read<UpdateReminderResponse>(reminder)))
        // read("{}") takes its target type from the value type of the groups map.
        val request = GroupedQueryChannelsRequest(limit = 5, groups = mapOf("all" to read("{}")))
        assertEquals(request, read<GroupedQueryChannelsRequest>(write(request)))
        val updated = read<UserUpdatedEvent>(
            """{"created_at":"2024-05-01T10:00:00Z","user":$commonUser}""",
        )
        assertEquals("user.updated" to "u1", updated.getWSClientEventType() to updated.user.id)
    }

    @Test
    fun `a required key that is missing or null fails naming it`() {
        val missing = assertThrows(JsonDataException::class.java) { read<MessageDeliveredEvent>("""{"cid":"c"}""") }
        // The message check is also the assertion text, so a failure shows which key was named
        // instead.
        assertTrue(missing.message, missing.message!!.contains("created_at"))
        val nulled = assertThrows(JsonDataException::class.java) {
            // A key present with null fails just like a missing one.
            read<CreatePollRequest>("""{"name":null}""")
        }
        assertTrue(nulled.message, nulled.message!!.contains("name"))
    }

    @Test
    fun `an exact date keeps its text`() {
        // Nine fractional digits, more than a Date can hold.
        val text = "\"2024-05-01T10:00:00.123456789Z\""
        val adapter = moshi.adapter(io.getstream.chat.android.network.infrastructure.ExactDate::class.java)
        val date = adapter.fromJson(text)!!
        assertEquals(Date(1714557600123), date.date)
        // The written text equals the input, nanoseconds included, even though the Date kept only
        // milliseconds.
        assertEquals(text, adapter.toJson(date))
    }
}
