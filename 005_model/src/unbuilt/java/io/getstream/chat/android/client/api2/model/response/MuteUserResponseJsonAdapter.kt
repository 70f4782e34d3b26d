/*
 * Converts MuteUserResponse to and from a JSON object with two required keys, "mute" and
 * "own_user". Reading walks the names in whatever order they arrive and parses each known one with
 * its own Moshi adapter. Unknown names are skipped. The response is built only once the object is
 * closed. Writing always emits "mute" first and "own_user" second.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMuteDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

public class MuteUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MuteUserResponse>() {
  /**
   * Index 0 is "mute" and index 1 is "own_user"; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mute",
      "own_user")

  private val downstreamMuteDtoAdapter: JsonAdapter<DownstreamMuteDto> =
      moshi.adapter(DownstreamMuteDto::class.java, emptySet(), "mute")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "own_user")

  /**
   * The capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MuteUserResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): MuteUserResponse {
    var mute: DownstreamMuteDto? = null
    var own_user: DownstreamUserDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Either key given as JSON null throws straight away. A key that repeats keeps its last
        // value.
        0 -> mute = downstreamMuteDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mute", "mute", reader)
        1 -> own_user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("own_user", "own_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared. If "mute" is missing, its error is raised first, even when
    // "own_user" is missing as well.
    return MuteUserResponse(
        mute = mute ?: throw Util.missingProperty("mute", "mute", reader),
        own_user = own_user ?: throw Util.missingProperty("own_user", "own_user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MuteUserResponse?) {
    // A null value is rejected here, because this adapter writes only non-null objects. Nullable
    // values need the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mute")
    downstreamMuteDtoAdapter.toJson(writer, value_.mute)
    writer.name("own_user")
    downstreamUserDtoAdapter.toJson(writer, value_.own_user)
    writer.endObject()
  }
}
