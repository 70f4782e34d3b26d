/*
 * Converts between JSON objects and MessageDeletedEvent using Moshi. Each key is matched against a
 * fixed name list to get a slot index, and each slot is parsed by a sub-adapter fetched once when
 * the adapter is built. Reading gathers values into locals while a bitmask records which
 * defaultable properties were seen. The event is then built either by a direct call or through a
 * reflective default-argument constructor that is cached after first use. Writing emits every key
 * in the same order through the same sub-adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.Volatile

class MessageDeletedEventJsonAdapter(moshi: Moshi): JsonAdapter<MessageDeletedEvent>() {
	/**
	 * The position of each name is the index that selectName returns. The when branches in
	 * fromJson and the bit positions in mask0 both follow this order, so inserting or reordering a
	 * name means renumbering both.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("created_at",
		"hard_delete",
		"message_id",
		"custom",
		"message",
		"type",
		"channel_id",
		"channel_member_count",
		"channel_message_count",
		"channel_type",
		"cid",
		"deleted_for_me",
		"received_at",
		"team",
		"channel_custom",
		"user")

	private val exactDateAdapter: JsonAdapter<ExactDate> =
		moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "createdAt")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "hardDelete")

	/**
	 * Shared by all five optional string keys: message_id, channel_id, channel_type, cid and team.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter<String>(String::class.java, emptySet(), "messageId")

	/**
	 * Requested with the same parameterized map type as the nullable variant below, and only the
	 * declared Kotlin nullability differs. fromJson performs the null check for custom itself.
	 */
	private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
		moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
		emptySet(), "custom")

	private val messageResponseAdapter: JsonAdapter<MessageResponse> =
		moshi.adapter<MessageResponse>(MessageResponse::class.java, emptySet(), "message")

	/**
	 * Differs from nullableStringAdapter only in its declared type; the null check for type is
	 * done in fromJson.
	 */
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter<String>(String::class.java, emptySet(), "type")

	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "channelMemberCount")

	private val nullableDateAdapter: JsonAdapter<Date?> =
		moshi.adapter<Date>(Date::class.java, emptySet(), "receivedAt")

	private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
		moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
		emptySet(), "channelCustom")

	private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
		moshi.adapter<UserResponseCommonFields>(UserResponseCommonFields::class.java, emptySet(),
		"user")

	@Volatile
	private var constructorRef: Constructor<MessageDeletedEvent>? = null
	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("MessageDeletedEvent").append(')')
		}

	/**
	 * Unknown keys are skipped. A key that appears twice keeps its last value.
	 */
	override fun fromJson(reader: JsonReader): MessageDeletedEvent {
		var createdAt: ExactDate? = null
		var hardDelete: Boolean? = null
		var messageId: String? = null
		var custom: Map<String, Any?>? = null
		var message: MessageResponse? = null
		var type: String? = null
		var channelId: String? = null
		var channelMemberCount: Int? = null
		var channelMessageCount: Int? = null
		var channelType: String? = null
		var cid: String? = null
		var deletedForMe: Boolean? = null
		var receivedAt: Date? = null
		var team: String? = null
		var channelCustom: Map<String, Any?>? = null
		var user: UserResponseCommonFields? = null
		// Starts with all 32 bits set. Each of the 14 properties with defaults has its bit cleared
		// when its key is read, and a bit still set tells the constructor to use that default.
		// Bits 0 (createdAt) and 4 (message) are never cleared because those properties are
		// required.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for any name not in options.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				// Throws at once on an explicit JSON null; an absent key is caught only after the
				// loop.
				0 -> {
					// createdAt was declared non-nullable, make sure it wasn't null.
					createdAt = exactDateAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("createdAt", "created_at", reader)
				}

				1 -> {
					hardDelete = nullableBooleanAdapter.fromJson(reader)
					// Example: clearing bit 1 turns -1 into 0xfffffffd. An explicit JSON null
					// still clears the bit, so the property receives null rather than its default.
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				2 -> {
					messageId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}

				3 -> {
					// custom was declared non-nullable, make sure it wasn't null.
					custom = mapOfStringNullableAnyAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("custom", "custom", reader)
					// The bit is cleared only after the null check passes, so a cleared bit 3
					// implies custom holds a non-null map.
					mask0 = mask0 and 0xfffffff7.toInt()
				}

				4 -> {
					// message was declared non-nullable, make sure it wasn't null.
					message = messageResponseAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("message", "message", reader)
				}

				5 -> {
					// type was declared non-nullable, make sure it wasn't null.
					type = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}

				6 -> {
					channelId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}

				7 -> {
					channelMemberCount = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}

				8 -> {
					channelMessageCount = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}

				9 -> {
					channelType = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}

				10 -> {
					cid = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffbff.toInt()
				}

				11 -> {
					deletedForMe = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffff7ff.toInt()
				}

				12 -> {
					receivedAt = nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffefff.toInt()
				}

				13 -> {
					team = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffdfff.toInt()
				}

				14 -> {
					channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffbfff.toInt()
				}

				15 -> {
					user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
					mask0 = mask0 and 0xffff7fff.toInt()
				}
			}
		}
		reader.endObject()
		// 0xffff0011 is -1 with bits 1 to 3 and 5 to 15 cleared, meaning every defaultable key was
		// present. In that case custom!! and type!! hold, because their bits were cleared only
		// after non-null values were stored. Example: a payload with only created_at, message and
		// type leaves mask0 at 0xffffffdf, so the else path runs.
		if (mask0 == 0xffff0011.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return MessageDeletedEvent(
				createdAt =
					createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
				hardDelete = hardDelete,
				messageId = messageId,
				custom = custom!!,
				message = message ?: throw Util.missingProperty("message", "message", reader),
				type = type!!,
				channelId = channelId,
				channelMemberCount = channelMemberCount,
				channelMessageCount = channelMessageCount,
				channelType = channelType,
				cid = cid,
				deletedForMe = deletedForMe,
				receivedAt = receivedAt,
				team = team,
				channelCustom = channelCustom,
				user = user
			)
		} else {
			// The lookup lists the 16 property types followed by an Int mask and the marker type,
			// matching the signature of the Kotlin default-argument constructor.
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<MessageDeletedEvent> =
					this.constructorRef ?:
			MessageDeletedEvent::class.java.getDeclaredConstructor(
					ExactDate::class.java,
					Boolean::class.javaObjectType,
					String::class.java,
					Map::class.java,
					MessageResponse::class.java,
					String::class.java,
					String::class.java,
					Int::class.javaObjectType,
					Int::class.javaObjectType,
					String::class.java,
					String::class.java,
					Boolean::class.javaObjectType,
					Date::class.java,
					String::class.java,
					Map::class.java,
					UserResponseCommonFields::class.java,
					Int::class.javaPrimitiveType!!,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Here custom and type may be null if their keys were absent. Their bits are still
			// set, so the constructor substitutes their defaults. The trailing null fills the
			// marker parameter. Exceptions thrown inside the constructor arrive wrapped in
			// InvocationTargetException.
			return localConstructor.newInstance(
				createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
				hardDelete,
				messageId,
				custom,
				message ?: throw Util.missingProperty("message", "message", reader),
				type,
				channelId,
				channelMemberCount,
				channelMessageCount,
				channelType,
				cid,
				deletedForMe,
				receivedAt,
				team,
				channelCustom,
				user,
				mask0,
				null
			)
		}
	}

	/**
	 * Requires a non-null value; wrapping the adapter with nullSafe() lets it accept null. Whether
	 * null-valued keys reach the output depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: MessageDeletedEvent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Keys are written in the same order as options, so output produced here reads back
		// through the same slot indices.
		writer.beginObject()
		writer.name("created_at")
		exactDateAdapter.toJson(writer, value_.createdAt)
		writer.name("hard_delete")
		nullableBooleanAdapter.toJson(writer, value_.hardDelete)
		writer.name("message_id")
		nullableStringAdapter.toJson(writer, value_.messageId)
		writer.name("custom")
		mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
		writer.name("message")
		messageResponseAdapter.toJson(writer, value_.message)
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("channel_id")
		nullableStringAdapter.toJson(writer, value_.channelId)
		writer.name("channel_member_count")
		nullableIntAdapter.toJson(writer, value_.channelMemberCount)
		writer.name("channel_message_count")
		nullableIntAdapter.toJson(writer, value_.channelMessageCount)
		writer.name("channel_type")
		nullableStringAdapter.toJson(writer, value_.channelType)
		writer.name("cid")
		nullableStringAdapter.toJson(writer, value_.cid)
		writer.name("deleted_for_me")
		nullableBooleanAdapter.toJson(writer, value_.deletedForMe)
		writer.name("received_at")
		nullableDateAdapter.toJson(writer, value_.receivedAt)
		writer.name("team")
		nullableStringAdapter.toJson(writer, value_.team)
		writer.name("channel_custom")
		nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
		writer.name("user")
		nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)
		writer.endObject()
	}
}
