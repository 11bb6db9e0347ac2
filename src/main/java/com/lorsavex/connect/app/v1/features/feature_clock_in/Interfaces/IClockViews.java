/*
 * Screen operations the clock-in presenter drives: button state for punch and break, the spinner,
 * error and success messages, clearing the screen, and reporting break state. ClockInPresenter
 * reads isOnBreak to choose the success text after a break punch.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces;

import com.lorsavex.connect.app.core.model.AlkSliderMessage;

import java.util.List;

import javax.annotation.Nullable;

public interface IClockViews
{
    void setInfo(
            boolean punchIn,
            boolean punchOut,
            boolean onBreak,
            boolean canStartBreak,
            boolean punchButtonDisabled,
            boolean breakButtonDisabled);

    void setRefreshWithKO(String message);

    void showErrorBox(String message);

    void showErrorMessageWithButton(String title, String message);

    void showSuccessMessage(String message, @Nullable List<AlkSliderMessage> alkSliderMessages);

    void clearScreen();

    void showSpinner();

    void hideSpinner();

    void voteOk();

    boolean isOnBreak();

    void enableProfileButton();
}
