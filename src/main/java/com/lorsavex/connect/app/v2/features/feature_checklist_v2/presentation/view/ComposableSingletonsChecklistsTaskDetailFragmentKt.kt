/*
 * Builds five composable lambdas once, when the object is initialized, so every reference reuses
 * the same instance rather than creating a new lambda on each composition. Four take only the
 * Composer and an Int, and one also takes a RowScope receiver.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instances used by the checklist task detail screen
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsChecklistsTaskDetailFragmentKt {
    /**
     * Passing false marks the lambda as untracked, and the cast exposes it as a plain two-argument
     * function.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1601201936, false, ChecklistsTaskDetailFragmentLambda1.INSTANCE) as Function2<Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(254148665, false, ChecklistsTaskDetailFragmentLambda2.INSTANCE) as Function2<Composer, Int, Unit>
    /**
     * The RowScope receiver means it fits only slots that expect Row-scoped content.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(765344099, false, ChecklistsTaskDetailFragmentLambda3.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-23081620, false, ChecklistsTaskDetailFragmentLambda4.INSTANCE) as Function2<Composer, Int, Unit>
    /**
     * As with the other fields, every access returns this single stored instance.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-746435771, false, ChecklistsTaskDetailFragmentLambda5.INSTANCE) as Function2<Composer, Int, Unit>
}
