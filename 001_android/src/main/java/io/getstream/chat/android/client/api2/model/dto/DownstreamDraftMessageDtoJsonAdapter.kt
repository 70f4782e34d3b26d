/*
 * Converts draft-message JSON objects to DownstreamDraftMessageDto and back using Moshi. fromJson
 * reads the fields in any order, delegates each value to a child adapter built from the shared
 * Moshi instance, and records in a bit mask which of the defaultable properties appeared. If all
 * of them appeared, it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor once found through reflection and cached. toJson writes every property in a fixed
 * order with the same child adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.Attachment
import java.lang.reflect.Constructor

internal class DownstreamDraftMessageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownstreamDraftMessageDto>() {
  /**
   * The index of each name here is the value selectName returns in fromJson, so the order must
   * match the when branches: 0 is id, 1 is text and 8 is extraData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "command",
      "args", "attachments", "mentioned_users", "silent", "show_in_channel", "extraData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "command")

  private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
      emptySet(), "attachments")

  private val nullableListOfDownstreamUserDtoAdapter:
      JsonAdapter<List<DownstreamUserDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DownstreamUserDto::class.java), emptySet(), "mentioned_users")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "silent")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  /**
   * The defaults constructor is looked up on first need and then reused. Volatile makes the cached
   * reference visible across threads; a race can at most repeat the lookup and store an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamDraftMessageDto>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DownstreamDraftMessageDto").append(')') }

  override fun fromJson(reader: JsonReader): DownstreamDraftMessageDto {
    var id: String? = null
    var `text`: String? = null
    var command: String? = null
    var args: String? = null
    var attachments: List<Attachment>? = null
    var mentioned_users: List<DownstreamUserDto>? = null
    // These false values are only placeholders. When the key is absent, the mask bit stays set and
    // the defaults constructor ignores the passed value in favour of the class default.
    var silent: Boolean? = false
    var show_in_channel: Boolean? = false
    var extraData: Map<String, Any>? = null
    // All bits start set. Each optional property clears its own bit when read: bit 2 for command
    // up to bit 8 for extraData, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options, and those name and value pairs are skipped
      // without error.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id or text throws here. A key that never appears is caught
        // later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> `text` = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> {
          command = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          args = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          attachments = nullableListOfAttachmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          mentioned_users = nullableListOfDownstreamUserDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          silent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silent", "silent",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          show_in_channel = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("show_in_channel", "show_in_channel", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          extraData = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 through 8 removes 4+8+16+32+64+128+256 = 508 from -1, which gives -509. Only
    // that value means all seven optional keys were present. If only command is missing, mask0 is
    // -505 and the else branch runs.
    if (mask0 == -509) {
      // Every defaulted property was present, so the primary constructor can be used directly.
      @Suppress("UNCHECKED_CAST")
      return DownstreamDraftMessageDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          `text` = `text` ?: throw Util.missingProperty("text", "text", reader),
          command = command,
          args = args,
          attachments = attachments,
          mentioned_users = mentioned_users,
          silent = silent!!,
          show_in_channel = show_in_channel!!,
          extraData = extraData
      )
    } else {
      // The synthetic constructor takes the nine properties, then the mask, then a marker that is
      // passed as null. Each set bit in the mask makes that parameter use its declared default.
      // For JSON with only id and text, mask0 stays -1 and every optional property is defaulted.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<DownstreamDraftMessageDto> = this.constructorRef ?:
          DownstreamDraftMessageDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          `text` ?: throw Util.missingProperty("text", "text", reader),
          command,
          args,
          attachments,
          mentioned_users,
          silent,
          show_in_channel,
          extraData,
          mask0,
          null
      )
    }
  }

  /**
   * Nullable properties are passed through the nullable adapters, so a null value reaches the
   * writer instead of throwing. The non-null adapters handle id, text and the two booleans.
   */
  override fun toJson(writer: JsonWriter, value_: DownstreamDraftMessageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.`text`)
    writer.name("command")
    nullableStringAdapter.toJson(writer, value_.command)
    writer.name("args")
    nullableStringAdapter.toJson(writer, value_.args)
    writer.name("attachments")
    nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("mentioned_users")
    nullableListOfDownstreamUserDtoAdapter.toJson(writer, value_.mentioned_users)
    writer.name("silent")
    booleanAdapter.toJson(writer, value_.silent)
    writer.name("show_in_channel")
    booleanAdapter.toJson(writer, value_.show_in_channel)
    writer.name("extraData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
