/*
 * Draws a highlight that sweeps across a composable, masked to the pixels the composable itself
 * draws. An infinite transition moves a progress value from 0 to 1 every SHIMMER_MILLIS. On each
 * frame the content is drawn first. A diagonal gradient band, placed from that progress, is then
 * blended onto the content inside an offscreen layer.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * While [enabled], a band of [color] sweeps across the content again and again, drawn only where
 * the content itself is drawn. Disabled, the modifier changes nothing.
 */
internal fun Modifier.shimmer(enabled: Boolean, color: Color): Modifier =
    if (!enabled) {
        // No transition or layer is created while disabled.
        this
    } else {
        // composed gives each element that uses the modifier its own remembered transition.
        composed {
            val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = SHIMMER_MILLIS, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "shimmer",
            )
            // The offscreen layer limits SrcAtop to the content's own pixels. Without it, SrcAtop
            // would also see the pixels behind the composable, and the band could cover its
            // transparent parts.
            graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    // Content goes first, so the band has something to be drawn atop.
                    drawContent()
                    // The band starts fully left of the content and ends fully right of it.
                    val band = size.width
                    // Worked example with width 200: progress 0 gives start -200 and a band at
                    // -200..0, progress 0.5 gives start 0 and a band over the whole width, and
                    // progress 1 gives start 200 and a band at 200..400.
                    val start = -band + progress.value * (size.width + band)
                    // The gradient runs corner to corner across the band, so the bright middle
                    // stripe is diagonal and fades to transparent at both ends.
                    drawRect(
                        brush = Brush.linearGradient(
                            colors = listOf(Color.Transparent, color, Color.Transparent),
                            start = Offset(start, 0f),
                            end = Offset(start + band, size.height),
                        ),
                        blendMode = BlendMode.SrcAtop,
                    )
                }
        }
    }

/**
 * One sweep takes 1200 ms; RepeatMode.Restart then jumps the band back to the left instead of
 * reversing it.
 */
private const val SHIMMER_MILLIS = 1200
