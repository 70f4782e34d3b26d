package io.getstream.chat.android.compose.viewmodel.channel

import androidx.compose.runtime.internal.StabilityInferred

/** Result of resolving a channel image URL. */
internal sealed interface ImageUrlResult {
    /** The resolved image URL. */
    @StabilityInferred(parameters = 1)
    public data class Url(val value: String) : ImageUrlResult

    /** The image is left unchanged. */
    @StabilityInferred(parameters = 1)
    public data object NoChange : ImageUrlResult

    /** Resolving the image URL failed. */
    @StabilityInferred(parameters = 1)
    public data object Error : ImageUrlResult
}
