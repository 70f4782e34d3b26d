/*
 * Aliases for the parts of a poll request, so a vote and an option need no request class of their
 * own.
 */
package io.getstream.chat.android.client.api2.model.requests

import io.getstream.chat.android.network.models.VoteData

// A vote is the network model's VoteData; a poll option is kept as the JSON object it is.
public typealias UpstreamVoteDto = VoteData
public typealias UpstreamOptionDto = Map<String, Any?>
