/*
 * A named tool run on the client that answers a tool call part.
 */
package io.getstream.chat.android.ai.compose.parts

public interface AIClientTool {
    public val name: String

    public suspend fun run(call: AIToolCallPart): AIClientToolResult
}
