/*
 * Models an error payload as nested data classes in which every field has a default for when it is
 * absent: -1 for numeric codes, empty strings, maps and lists, and a null error when the outer
 * object has none.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.core.internal.StreamHandsOff

@JsonClass(generateAdapter = true)
public data class SocketErrorResponse(
    val error: ErrorResponse? = null,
) {
    /**
     * The capitalised StatusCode stays as is because the property name is the JSON key that gets
     * matched.
     */
    @StreamHandsOff(reason = "Field `StatusCode` name is right, even when it doesn't follow camelCase nor snake_case rules")
    @JsonClass(generateAdapter = true)
    public data class ErrorResponse(
        val code: Int = -1,
        val message: String = "",
        val StatusCode: Int = -1,
        val duration: String = "",
        val exception_fields: Map<String, String> = emptyMap(),
        val more_info: String = "",
        val details: List<ErrorDetail> = emptyList(),
    ) {
        @JsonClass(generateAdapter = true)
        public data class ErrorDetail(
            val code: Int = -1,
            val messages: List<String> = emptyList(),
        )
    }
}
