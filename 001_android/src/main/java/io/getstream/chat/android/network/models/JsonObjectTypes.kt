/*
 * Maps the wire-model names used in this package onto existing api2 DTO classes, and onto plain
 * JSON maps where no typed class is used. An alias adds no new type, so each name is fully
 * interchangeable with the type it stands for.
 */
package io.getstream.chat.android.network.models

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.client.api2.model.dto.ConfigDto
import io.getstream.chat.android.client.api2.model.dto.DeviceDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelUserRead
import io.getstream.chat.android.client.api2.model.dto.DownstreamLocationDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import io.getstream.chat.android.client.api2.model.dto.SearchWarningDto
import io.getstream.chat.android.client.api2.model.dto.TypingIndicatorsDto
import io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDto
import io.getstream.chat.android.client.api2.model.response.BannedUserResponse

// The server objects that the api2 layer already describes, under their names here.
public typealias UserResponse = DownstreamUserDto
public typealias ChannelResponse = DownstreamChannelDto
public typealias Attachment = AttachmentDto
public typealias ChannelMemberRequest = UpstreamMemberDto
public typealias SearchWarning = SearchWarningDto
public typealias BanResponse = BannedUserResponse
/**
 * This is not the same type as ChannelResponse above. It points at the api2 response class named
 * ChannelResponse, written out in full because the short name is already taken here.
 */
public typealias ChannelStateResponseFields = io.getstream.chat.android.client.api2.model.response.ChannelResponse
/**
 * The aliases from here through TypingIndicatorsResponse are internal, so only this module can use
 * these names.
 */
internal typealias ChannelConfigWithInfo = ConfigDto
internal typealias DeviceResponse = DeviceDto
internal typealias ReadStateResponse = DownstreamChannelUserRead
internal typealias SharedLocationResponseData = DownstreamLocationDto
internal typealias TypingIndicatorsResponse = TypingIndicatorsDto

// Objects whose fields nothing here reads: kept as the JSON objects they are read from.
public typealias ChannelMemberResponse = Map<String, Any?>
public typealias ChannelMemberPartialResponse = Map<String, Any?>
public typealias DraftResponse = Map<String, Any?>
public typealias ReminderResponseData = Map<String, Any?>
public typealias UserMuteResponse = Map<String, Any?>
public typealias PushPreferencesResponse = Map<String, Any?>
public typealias MessageRequest = Map<String, Any?>
public typealias PollOptionResponseData = Map<String, Any?>
public typealias PollVoteResponseData = Map<String, Any?>
public typealias PollOptionInput = Map<String, Any?>
public typealias PollOptionRequest = Map<String, Any?>
public typealias VoteData = Map<String, Any?>
public typealias Action = Map<String, Any?>
public typealias Field = Map<String, Any?>
public typealias DeliveryReceiptsResponse = Map<String, Any?>
public typealias ReadReceiptsResponse = Map<String, Any?>
public typealias ChatPreferencesResponse = Map<String, Any?>
public typealias MessageOptions = Map<String, Any?>
public typealias BlockedUserResponse = Map<String, Any?>
public typealias Role = Map<String, Any?>
public typealias SearchResultMessage = Map<String, Any?>
