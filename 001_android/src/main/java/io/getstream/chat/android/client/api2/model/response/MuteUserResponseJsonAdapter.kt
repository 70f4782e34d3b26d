/*
 * Converts MuteUserResponse to and from a JSON object with one required key, "mute", and hands the
 * nested value to the UserMuteResponse adapter taken from the shared Moshi instance. Reading walks
 * the object's keys into a local variable and builds the response only after the object is closed.
 * Writing emits only the one key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.UserMuteResponse

public class MuteUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MuteUserResponse>() {
    /**
     * In selectName below, index 0 means "mute" and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mute")

    private val userMuteResponseAdapter: JsonAdapter<UserMuteResponse> =
            moshi.adapter<UserMuteResponse>(UserMuteResponse::class.java, emptySet(), "mute")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MuteUserResponse").append(')') }

    public override fun fromJson(reader: JsonReader): MuteUserResponse {
        var mute: UserMuteResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "mute" fails here, and if the key repeats, the last value
                // wins.
                0 -> mute = userMuteResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mute", "mute", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is still null at this point and throws, so a result never holds a null
        // mute.
        return MuteUserResponse(
                mute = mute ?: throw Util.missingProperty("mute", "mute", reader)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: MuteUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mute")
        userMuteResponseAdapter.toJson(writer, value_.mute)
        writer.endObject()
    }
}
