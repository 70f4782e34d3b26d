/*
 * Reads one message.delivered event from JSON and writes one poll-creation request to JSON with
 * the same Moshi instance, printing the event's type, channel id and date text, then the written
 * request.
 */
package example

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.getstream.chat.android.network.models.CreatePollRequest
import io.getstream.chat.android.network.models.MessageDeliveredEvent
import org.junit.Test
import java.util.Date

/** The README's example: a caller reads one event and writes one request with the library's adapters. */
class ReadmeExample {
    @Test
    fun run() {
        // Dates go through the RFC 3339 adapter; nullSafe lets a JSON null date read as null
        // instead of failing.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()

        val event = moshi.adapter(MessageDeliveredEvent::class.java).fromJson(
            """{"type":"message.delivered","created_at":"2024-05-01T10:00:00.123456Z","cid":"messaging:general"}""",
        )!!
        println("read:  ${event.getWSEventType()} in ${event.cid} at ${event.createdAt.rawDate}")

        val request = CreatePollRequest(name = "Lunch?", maxVotesAllowed = 1, options = listOf(mapOf("text" to "Pizza")))
        println("wrote: ${moshi.adapter(CreatePollRequest::class.java).toJson(request)}")
    }
}
