/*
 * A floating bar of six reaction icons that the user picks from, reporting the choice back to its
 * owner. showPopUp adds the bar to the activity's root decor view just above an anchor view, then
 * slides and fades the icons in one after another. A tap on an icon stores its reaction key,
 * enlarges that icon and returns the others to normal size, then runs hidePopUp. When the
 * container's fade-out ends, hidePopUp removes the bar from the view given at construction and
 * passes the key and the stored position to the callback. hideNoUpdate runs the same fade-out
 * without removing the bar or calling back.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorsavex.connect.app.R;

public class ReactionsPickerBar extends FrameLayout {
    /**
     * Because inflate is given this bar as its root, it attaches the layout and returns that root,
     * so popUp is this bar itself.
     */
    private final View popUp;

    /**
     * Its fade-out is the one animation in hidePopUp with a listener, so its end drives removal
     * and the callback.
     */
    RelativeLayout reaction_bar_container;
    /**
     * Gets the reaction key and position once hidePopUp's container animation ends.
     */
    IReactionsPickerBar callback;

    ImageView love;
    ImageView like;
    ImageView clap;
    ImageView idea;
    ImageView laugh;
    ImageView praise;

    /**
     * Empty until an icon is chosen, then one of "love", "like", "clap", "idea", "laugh" or
     * "pray"; a hidePopUp call made before any selection reports the empty string.
     */
    String reactionSelected = "";
    /**
     * Cast to ViewGroup in hidePopUp, so it must be a ViewGroup or that cast throws.
     */
    private final View mainView;

    /**
     * Never read here except to hand it back unchanged in the callback.
     */
    int position = 0;

    /**
     * The icons can be looked up at once because inflation has already attached the layout to this
     * bar; listeners are set last since they use those fields.
     */
    public ReactionsPickerBar(Context context, View view, IReactionsPickerBar delegate, int position) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        popUp = inflater.inflate(R.layout.reactions_picker_bar, this);
        this.callback = delegate;
        love = findViewById(R.id.love);
        like = findViewById(R.id.like);
        clap = findViewById(R.id.clap);
        idea = findViewById(R.id.idea);
        laugh = findViewById(R.id.laugh);
        praise = findViewById(R.id.praise);
        reaction_bar_container = findViewById(R.id.reaction_bar_container);
        this.position = position;
        mainView = view;

        setClickListeners();
    }

    /**
     * Each handler selects before hiding, so reactionSelected is already set when the delayed
     * callback in hidePopUp fires.
     */
    private void setClickListeners() {
        love.setOnClickListener(view -> {
            loveSelected();
            hidePopUp();
        });
        like.setOnClickListener(view -> {
            likeSelected();
            hidePopUp();
        });
        clap.setOnClickListener(view -> {
            clapSelected();
            hidePopUp();
        });
        idea.setOnClickListener(view -> {
            ideaSelected();
            hidePopUp();
        });
        laugh.setOnClickListener(view -> {
            laughSelected();
            hidePopUp();
        });
        praise.setOnClickListener(view -> {
            praiseSelected();
            hidePopUp();
        });
    }

    /**
     * The guard makes a repeat selection a no-op; for example, after love, clap grows to 1.3x over
     * 200 ms while love and the rest shrink back to 1x.
     */
    public void clapSelected() {
        if (!reactionSelected.equals("clap")) {
            // Update selected variable
            reactionSelected = "clap";

            // Expand selected
            clap.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            like.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            love.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            idea.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            laugh.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            praise.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * Returns this bar, since popUp holds inflate's return value.
     */
    public View getPopUpView() {
        return popUp;
    }

    /**
     * Each icon moves to a translationY taken from a sibling's current Y plus 50 px while fading
     * out; start delays run from 50 to 350 ms, so praise ends at 550 ms. No listener is set, so
     * the bar stays attached and no callback is made.
     */
    public void hideNoUpdate() {
        like.animate().translationY(praise.getY() + 50).alpha(0).setStartDelay(50).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        love.animate().translationY(like.getY() + 50).alpha(0).setStartDelay(150).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        clap.animate().translationY(love.getY() + 50).alpha(0).setStartDelay(200).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        laugh.animate().translationY(clap.getY() + 50).alpha(0).setStartDelay(250).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        idea.animate().translationY(laugh.getY() + 50).alpha(0).setStartDelay(300).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        praise.animate().translationY(idea.getY() + 50).alpha(0).setStartDelay(350).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        reaction_bar_container.animate().translationY(reaction_bar_container.getY() + 50).alpha(0).setStartDelay(250).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * Same staggered fade-out as hideNoUpdate, except idea takes 250 ms and the container
     * animation finishes the job.
     */
    public void hidePopUp() {
        // A one-element array gives the anonymous listener a flag it can change, since captured
        // locals must be effectively final.
        final boolean[] continueAnimation = {true};
        like.animate().translationY(praise.getY() + 50).alpha(0).setStartDelay(50).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        love.animate().translationY(like.getY() + 50).alpha(0).setStartDelay(150).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        clap.animate().translationY(love.getY() + 50).alpha(0).setStartDelay(200).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        laugh.animate().translationY(clap.getY() + 50).alpha(0).setStartDelay(250).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        // Starting at 300 ms and lasting 250 ms, this ends at 550 ms, after the container's
        // animation has already ended at 450 ms.
        idea.animate().translationY(laugh.getY() + 50).alpha(0).setStartDelay(300).setDuration(250).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        praise.animate().translationY(idea.getY() + 50).alpha(0).setStartDelay(350).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        // Inside the anonymous listener, this refers to the listener, so the bar is kept in a
        // local for removeView.
        ReactionsPickerBar popup = this;
        reaction_bar_container.animate().translationY(reaction_bar_container.getY() + 50).alpha(0).setStartDelay(250).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the flag on the first end means removal and the callback run at most
                // once for this listener.
                if (continueAnimation[0]) {
                    continueAnimation[0] = false;
                    ((ViewGroup) mainView).removeView(popup);
                    // With the container's 250 ms delay and 200 ms duration, this runs about 450
                    // ms after hidePopUp starts.
                    callback.onReactionSelected(reactionSelected, position);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * Same pattern as clapSelected: the key "idea" is stored only if it differs, then idea grows
     * to 1.3x and the other five return to 1x.
     */
    public void ideaSelected() {
        if (!reactionSelected.equals("idea")) {
            // Update selected variable
            reactionSelected = "idea";

            // Expand selected
            idea.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            like.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            clap.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            love.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            laugh.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            praise.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * Stores "laugh" and enlarges laugh; choosing laugh again leaves the scales as they are.
     */
    public void laughSelected() {
        if (!reactionSelected.equals("laugh")) {
            // Update selected variable
            reactionSelected = "laugh";

            // Expand selected
            laugh.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            like.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            clap.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            idea.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            love.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            praise.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * Stores "like"; the 200 ms scale animations replace any running scale animation on each icon.
     */
    public void likeSelected() {
        if (!reactionSelected.equals("like")) {
            // Update selected variable
            reactionSelected = "like";

            // Expand selected
            like.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            love.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            clap.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            idea.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            laugh.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            praise.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * Stores "love" and shrinks the other five, which also resets an icon enlarged by an earlier
     * selection.
     */
    public void loveSelected() {
        if (!reactionSelected.equals("love")) {
            // Update selected variable
            reactionSelected = "love";

            // Expand selected
            love.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            like.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            clap.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            idea.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            laugh.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            praise.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * The praise icon records the key "pray", so that is the string the callback receives and the
     * guard compares.
     */
    public void praiseSelected() {
        if (!reactionSelected.equals("pray")) {
            // Update selected variable
            reactionSelected = "pray";

            // Expand selected
            praise.animate().scaleY(1.3f).scaleX(1.3f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // Shrink others
            like.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            clap.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            idea.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            love.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            laugh.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /**
     * Looks up the view with id reaction_bar_container from the decor root; showPopUp gives this
     * bar that id, so a bar left from an earlier show is found and removed.
     */
    public void removeFromSuperview(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // With no match the lookup returns null and nothing is removed, so calling this before any
        // show is harmless.
        if (root.findViewById(R.id.reaction_bar_container) != null) {
            root.removeView(root.findViewById(R.id.reaction_bar_container));
        }
    }

    /**
     * Order matters: clear any old bar, shift the icons down and hide them, size and attach the
     * bar, place it, then animate the icons up.
     */
    public void showPopUp(Activity activity, View anchor) {
        removeFromSuperview(activity);
        // setY plus 50 moves each icon 50 px down to give the slide-up its starting offset.
        love.setY(love.getY() + 50);
        like.setY(like.getY() + 50);
        clap.setY(clap.getY() + 50);
        idea.setY(idea.getY() + 50);
        laugh.setY(laugh.getY() + 50);
        praise.setY(praise.getY() + 50);
        // Icons start fully transparent so the staggered animations below fade them in.
        love.setAlpha(0);
        like.setAlpha(0);
        clap.setAlpha(0);
        idea.setAlpha(0);
        laugh.setAlpha(0);
        praise.setAlpha(0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The bar takes 75% of the screen width, so on a 1080 px screen it is 810 px wide, and it
        // is a fixed 300 px tall.
        int width = (int) Math.round(displayMetrics.widthPixels * 0.75);
        this.setLayoutParams(new ViewGroup.LayoutParams(width, 150 * 2));
        // This id is what removeFromSuperview searches for on the next show.
        this.setId(R.id.reaction_bar_container);
        ViewGroup root = ((ViewGroup) activity.getWindow().getDecorView().getRootView());
        root.addView(this);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the bar's top 150 px above the anchor's top on screen; an anchor at y=900 puts
        // the bar at y=750.
        this.setY(location[1] - 150);
        // Centres the bar horizontally: (1080 − 810) / 2 = 135 px from the left edge.
        this.setX((displayMetrics.widthPixels - width) / 2);
        // Each icon fades to full opacity over 200 ms, with start delays from 50 to 300 ms, so the
        // last one ends at 500 ms.
        like.animate().translationY(like.getY() - 50).alpha(1).setStartDelay(50).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        love.animate().translationY(love.getY() - 50).alpha(1).setStartDelay(100).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        clap.animate().translationY(clap.getY() - 50).alpha(1).setStartDelay(150).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        // The laugh target is computed from clap's Y, and praise's target below from idea's Y.
        laugh.animate().translationY(clap.getY() - 50).alpha(1).setStartDelay(200).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        idea.animate().translationY(idea.getY() - 50).alpha(1).setStartDelay(250).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        praise.animate().translationY(idea.getY() - 50).alpha(1).setStartDelay(300).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
