/*
 * Holds ten composable lambdas as fields of one object, so each is built once, on first access,
 * and reused by every composition instead of being recreated. Each field wraps a block through
 * composableLambdaInstance with an Int key and tracking off, then casts it to the shape its caller
 * invokes: a BoxScope or LazyItemScope receiver or none, then the Composer and an Int.
 */
package io.getstream.chat.android.compose.ui.mentions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A holder class for singletons used in [MentionList]. This is used to
 * cache the composable lambdas.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsMentionList {

    /**
     * The first argument is this lambda's group key for the Compose runtime, so it must stay
     * distinct from the other keys here; false leaves the instance untracked.
     */
    internal val lambda_1: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        1350748755,
        false,
        ComposableSingletonsMentionList1
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_2: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        462284,
        false,
        ComposableSingletonsMentionList3
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        729325666,
        false,
        ComposableSingletonsMentionList4
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_4: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        -538646917,
        false,
        ComposableSingletonsMentionList5
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_5: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        515697460,
        false,
        ComposableSingletonsMentionList6
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_6: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        2116007242,
        false,
        ComposableSingletonsMentionList7
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * lambda_7 through lambda_10 take no receiver, only the Composer and the Int.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1190087909,
        false,
        ComposableSingletonsMentionList8
    ) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1407974764,
        false,
        ComposableSingletonsMentionList9
    ) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1025684378,
        false,
        ComposableSingletonsMentionList10
    ) as Function2<Composer, Int, Unit>

    /**
     * Field numbers and block class numbers are not in step: this field wraps
     * ComposableSingletonsMentionList2 and lambda_2 wraps ComposableSingletonsMentionList3, so
     * pair them by reading each initializer.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1428997360,
        false,
        ComposableSingletonsMentionList2
    ) as Function2<Composer, Int, Unit>
}
