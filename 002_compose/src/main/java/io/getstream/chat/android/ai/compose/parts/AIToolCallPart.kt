/*
 * Describes one tool call shown in an assistant message and the status it moves through, from
 * running or waiting for approval or the client to a finished state.
 */
package io.getstream.chat.android.ai.compose.parts

/**
 * A tool call inside an assistant message: the tool's [name], an optional human [displayTitle],
 * an optional one-line [summary] of what it did, its [status] and, once known, how long it took.
 */
public data class AIToolCallPart(
    public val name: String,
    public val status: Status,
    public val displayTitle: String? = null,
    public val summary: String? = null,
    public val durationSeconds: Double? = null,
    public val isDeclined: Boolean = false,
) {
    /** Where the call stands. The names are the wire values. */
    @Suppress("EnumEntryName")
    public enum class Status {
        running,
        /**
         * Both awaiting states count as unfinished, like running, so isFinished stays false while
         * the call waits.
         */
        awaitingApproval,
        awaitingClient,
        completed,
        failed,
        cancelled,
        ;

        /** A finished call changes no more: it completed, failed or was cancelled. */
        public val isFinished: Boolean
            get() = this == completed || this == failed || this == cancelled
    }
}
