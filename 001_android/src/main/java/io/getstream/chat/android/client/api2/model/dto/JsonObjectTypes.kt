/*
 * These type aliases let the DTOs and requests name network-model classes with the Downstream and
 * Upstream names used here. An alias and its target are one type, so they share one Moshi adapter,
 * and changing a target changes every DTO that uses the alias.
 */
package io.getstream.chat.android.client.api2.model.dto

import io.getstream.chat.android.network.models.ChannelMemberResponse
import io.getstream.chat.android.network.models.Command
import io.getstream.chat.android.network.models.DeliveryReceiptsResponse
import io.getstream.chat.android.network.models.DraftResponse
import io.getstream.chat.android.network.models.MessageRequest
import io.getstream.chat.android.network.models.PollResponseData
import io.getstream.chat.android.network.models.PollVoteResponseData
import io.getstream.chat.android.network.models.PushPreferencesResponse
import io.getstream.chat.android.network.models.ReactionResponse
import io.getstream.chat.android.network.models.ReadReceiptsResponse
import io.getstream.chat.android.network.models.ReminderResponseData
import io.getstream.chat.android.network.models.ThreadStateResponse

// The server objects that the network models describe, under their names here.
public typealias DownstreamReactionDto = ReactionResponse
public typealias DownstreamPollDto = PollResponseData
public typealias DownstreamThreadDto = ThreadStateResponse
public typealias CommandDto = Command
public typealias DownstreamMemberDto = ChannelMemberResponse
public typealias DownstreamVoteDto = PollVoteResponseData
public typealias DownstreamDraftDto = DraftResponse
public typealias DownstreamReminderDto = ReminderResponseData
public typealias DownstreamPushPreferenceDto = PushPreferencesResponse
public typealias DeliveryReceiptsDto = DeliveryReceiptsResponse
public typealias ReadReceiptsDto = ReadReceiptsResponse
/**
 * UpstreamMessageDto is the message request model that SendMessageRequest and
 * TruncateChannelRequest wrap.
 */
public typealias UpstreamMessageDto = MessageRequest

// Objects whose fields nothing here reads: kept as the JSON objects they are read from.
public typealias DownstreamChannelPartialUpdateDto = Map<String, Any?>
public typealias DownstreamFlagDto = Map<String, Any?>
/**
 * Because ErrorDto is a map, an error body is read without a fixed shape: any key passes through
 * and values may be null.
 */
public typealias ErrorDto = Map<String, Any?>
public typealias UpstreamPushPreferenceInputDto = Map<String, Any?>
