/*
 * Converts reaction names to UserReactionType values and implements IReactionsPickerBar with a
 * selection callback that does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views;

import com.lorsavex.connect.app.graphql.type.UserReactionType;

/*
*  Class to manage different types of reactions.
* */
public class CommentReactionHelper implements IReactionsPickerBar {

    /**
     * Matching is case-sensitive. For example, "Like" matches no case and returns LOVE through the
     * default branch. A null argument throws NullPointerException when switched on.
     */
    public static UserReactionType stringToNewsReactionType(String reaction) {
        UserReactionType reactionType = null;
        switch (reaction) {
            // Unknown reaction names fall back to LOVE
            case "love":
            default:
                reactionType = UserReactionType.LOVE;
                break;
            case "like":
                reactionType = UserReactionType.LIKE;
                break;
            case "laugh":
                reactionType = UserReactionType.LAUGH;
                break;
            case "clap":
                reactionType = UserReactionType.CLAP;
                break;
            case "idea":
                reactionType = UserReactionType.IDEA;
                break;
            case "pray":
                reactionType = UserReactionType.PRAY;
                break;
        }

        // Never null here, because every branch, default included, replaces the initial null.
        return reactionType;
    }

    /**
     * Selections are ignored: this class only satisfies the interface.
     */
    @Override
    public void onReactionSelected(String reaction, int position) {

    }
}
