/*
 * Builds a row of step bubbles inside the given LinearLayout: one leading info bubble, then one
 * per form in list order. Each bubble's icon, background and type are kept in iconList, whose
 * order matches the order of the views. iconId marks the current step, and colorChange, nextStep
 * and previousStep repaint every bubble from it. After the first layout pass, the progress bar's
 * horizontal margins are set from the first bubble's measured width.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.StepperIcon;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;

import java.util.ArrayList;
import java.util.List;

public class CustomStepper {

    /**
     * Index into iconList of the current step. It starts at the info bubble and has no range
     * check; if it moves outside the list, no bubble matches it in setIconImages.
     */
    private int iconId = 0;
    private final Context context;
    private final ProgressBar progressBar;
    /**
     * Entry 0 is the info bubble and entry k+1 is formsList[k], the same order as the bubble views
     * in linearLayout.
     */
    private final List<StepperIcon> iconList = new ArrayList<>();
    private final LinearLayout linearLayout;

    /**
     * The stepper is built inside the constructor, so formsList must be non-null and linearLayout
     * ready to take children.
     */
    public CustomStepper(Context context, ProgressBar progressBar, LinearLayout linearLayout, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> formsList) {
        this.context = context;
        this.progressBar = progressBar;
        this.linearLayout = linearLayout;
        createStepper(formsList);
    }

    /**
     * Screen positions and measured widths are only valid after layout, so the work runs in a
     * global layout callback on the last bubble.
     */
    private void adjustProgressBar(View firstImage, View lastImage) {
        lastImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] firstImageXY = new int[2];
                firstImage.getLocationOnScreen(firstImageXY);
                int firstImageToCenter = firstImageXY[0] + (firstImage.getMeasuredWidth() / 2);

                int[] parentArray = new int[2];
                linearLayout.getLocationOnScreen(parentArray);

                int startPoint = firstImageXY[0];
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // firstImageToCenter minus the bubble's left x is half its width. For example, x =
                // 40 and width 48 give a center of 64, so the value is 24.
                int value = firstImageToCenter - startPoint;
                // Both sides get the same inset, so the bar starts and ends half a bubble in from
                // its parent's edges.
                params.leftMargin = params.rightMargin = value;
                progressBar.setLayoutParams(params);
                progressBar.setVisibility(View.VISIBLE);
                // The listener removes itself after one run so the margins are not recomputed on
                // every later layout pass.
                lastImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void createStepper(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> formsList) {
        // The initial bar tint is white, the same as the non-edit tint in setIconImages.
        progressBar.getProgressDrawable().setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root the layout is attached at once, and the returned view is
        // linearLayout itself. The lookups below therefore search linearLayout and find the info
        // bubble, because no form bubbles have been added yet.
        View bubbleView = inflater.inflate(R.layout.stepper_bubble, linearLayout);
        RelativeLayout constraintLayout = bubbleView.findViewById(R.id.container);
        ImageView iconBubble = bubbleView.findViewById(R.id.icon);
        ImageView backgroundBubble = bubbleView.findViewById(R.id.background);
        iconList.add(new StepperIcon(FormTypes.INFO.name(), iconBubble, backgroundBubble));
        RelativeLayout contLay = null;
        for (int i = 0; i < formsList.size(); i++) {
            // Each form bubble is inflated without a parent and added at index i + 1 with weight
            // 1, so it follows the info bubble in list order and the bubbles share the width.
            View bubbleView2 = LayoutInflater.from(context).inflate(R.layout.stepper_bubble, null);
            contLay = bubbleView2.findViewById(R.id.container);
            ImageView background = bubbleView2.findViewById(R.id.background);
            ImageView icon = bubbleView2.findViewById(R.id.icon);
            background.setImageDrawable(context.getDrawable(R.drawable.stepper_background_blue));
            // A null formType falls back to NONE, and the enum constant's name is stored as the
            // type string.
            String type = (formsList.get(i).formType() != null ? formsList.get(i).formType() : FormTypes.NONE).name();
            icon.setImageDrawable(getDrawable(type, true));
            linearLayout.addView(contLay, i + 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            iconList.add(new StepperIcon(type, icon, background));
        }
        // With an empty formsList, contLay is still null at this point.
        adjustProgressBar(constraintLayout, contLay);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getDrawable(String type, boolean white) {
        Drawable drawable;

        // The type is lowercased and matched by FormTypes.getTypeOf against the display strings,
        // not the constant names. For example, "INFO" becomes "info" and matches INFO, and
        // "GENERAL" becomes "general" and matches GENERAL.
        switch (FormTypes.getTypeOf(type.toLowerCase())) {
            // default sits above INFO and falls through, so NONE and any unmatched type get the
            // info icon.
            default:
            case INFO:
                drawable = context.getDrawable(white ? R.drawable.ic_stepper_white_info : R.drawable.ic_stepper_blue_info);
                break;
            case GENERAL:
            case DATA:
                drawable = context.getDrawable(white ? R.drawable.ic_stepper_white_person : R.drawable.ic_stepper_blue_person);
                break;
            case DOCUMENT:
                drawable = context.getDrawable(white ? R.drawable.ic_stepper_white_document : R.drawable.ic_stepper_blue_document);
                break;
            case UPLOAD:
                drawable = context.getDrawable(white ? R.drawable.ic_stepper_white_upload : R.drawable.ic_stepper_blue_upload);
                break;
        }
        return drawable;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setIconImages(boolean editMode) {
        progressBar.getProgressDrawable().setColorFilter(context.getColor(editMode ? R.color.v3_lorsavex_blue : R.color.white), PorterDuff.Mode.MULTIPLY);
        for (int i = 0; i < iconList.size(); i++) {
            // In edit mode the current bubble shows a white icon on blue and the others a blue
            // icon on white; outside edit mode this is inverted. With iconId 1, edit mode and
            // three bubbles, bubble 1 is white on blue, and bubbles 0 and 2 are blue on white.
            if ((i == iconId && editMode) || (i != iconId && !editMode)) {
                iconList.get(i).getIcon().setImageDrawable(getDrawable(iconList.get(i).getType(), true));
                iconList.get(i).getBackground().setImageDrawable(context.getDrawable(R.drawable.stepper_background_blue));
            } else if ((i == iconId && !editMode) || (i != iconId && editMode)) {
                iconList.get(i).getIcon().setImageDrawable(getDrawable(iconList.get(i).getType(), false));
                iconList.get(i).getBackground().setImageDrawable(context.getDrawable(R.drawable.stepper_background_white));
            }
        }
    }

    /**
     * Repaints for a new mode without moving the current step.
     */
    public void colorChange(boolean editMode) {
        setIconImages(editMode);
    }

    /**
     * Moves the current step forward first, so the repaint highlights the new step.
     */
    public void nextStep(boolean editMode) {
        iconId += 1;
        setIconImages(editMode);
    }

    public void previousStep(boolean editMode) {
        iconId -= 1;
        setIconImages(editMode);
    }
}
