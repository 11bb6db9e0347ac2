/*
 * Holds one composable lambda per chat message list content block, each built once when the object
 * is first loaded and then reused on every composition instead of being allocated again. Each
 * field wraps a ChatMessageListLambdaN block with composableLambdaInstance and casts the result to
 * the plain function type its caller invokes. The trailing Composer and Int in each type are the
 * composer and change flags that the Compose runtime passes in.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lorsavex.connect.app.v2.models.comms.PollVotes

// Shared composable lambda instances used by the chat message list.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons_ChatMessageListKt {

    /**
     * The integer is the key composableLambdaInstance uses for the lambda's group, and false
     * leaves the instance untracked. Each field has its own key.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1590464485, false, ChatMessageListLambda1) as Function2<Composer, Int, Unit>
    /**
     * Field order does not follow block numbering: lambda_2 to lambda_9 wrap blocks 5 to 12, and
     * lambda_10 to lambda_12 wrap blocks 2 to 4.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(414212334, false, ChatMessageListLambda5) as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(851078043, false, ChatMessageListLambda6) as Function2<Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1290274268, false, ChatMessageListLambda7) as Function2<Composer, Int, Unit>
    /**
     * This field, lambda_6, lambda_10 and lambda_11 take a RowScope first, so the caller must
     * supply one, as Row content does.
     */
    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(758410904, false, ChatMessageListLambda8) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_6: Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> =
        composableLambdaInstance(962921267, false, ChatMessageListLambda9) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-103138641, false, ChatMessageListLambda10) as Function2<Composer, Int, Unit>
    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1072144532, false, ChatMessageListLambda11) as Function2<Composer, Int, Unit>
    internal val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1185755027, false, ChatMessageListLambda12) as Function2<Composer, Int, Unit>
    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1165389506, false, ChatMessageListLambda2) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_11: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1487847764, false, ChatMessageListLambda3) as Function3<RowScope, Composer, Int, Unit>
    /**
     * The caller passes a PollVotes value and an Int ahead of the composer and flags on every
     * call.
     */
    internal val lambda_12: Function4<PollVotes, Int, Composer, Int, Unit> =
        composableLambdaInstance(-1922892630, false, ChatMessageListLambda4) as Function4<PollVotes, Int, Composer, Int, Unit>
}
