/*
 * Outcome of a client tool run; the internal constructor and copy leave creation to the factories,
 * which set either output with an optional summary or a failure reason.
 */
package io.getstream.chat.android.ai.compose.parts

@ConsistentCopyVisibility
public data class AIClientToolResult internal constructor(
    public val output: String? = null,
    public val summary: String? = null,
    public val failure: String? = null,
) {
    public companion object {
        /**
         * The output text is stored unchanged, with no JSON check.
         */
        public fun completed(outputJson: String, summary: String? = null): AIClientToolResult =
            AIClientToolResult(output = outputJson, summary = summary)

        public fun failed(reason: String): AIClientToolResult = AIClientToolResult(failure = reason)
    }
}
