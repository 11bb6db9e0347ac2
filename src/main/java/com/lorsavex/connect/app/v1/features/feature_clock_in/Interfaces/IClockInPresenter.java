/*
 * Result callbacks for the clock-in feature, with success and failure pairs for user status,
 * punching, voting and profile-picture upload. ClockInPresenter passes itself to ClockInInteractor
 * and implements these methods to turn each result into view updates.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces;

import com.lorsavex.connect.app.core.model.AlkSliderMessage;
import com.lorsavex.connect.app.graphql.type.PunchType;

import java.util.List;

public interface IClockInPresenter
{
    void userStatusOK(boolean clockInOnReach,
                      boolean clockOutOnReach,
                      boolean onBreak,
                      boolean canStartBreak,
                      boolean punchButtonDisabled,
                      boolean breakButtonDisabled);

    void userStatusKO(String errorMessage);

    void punchOK(PunchType type, String notificationMessage, String connectorStatusCode, String resultDescription, List<AlkSliderMessage> alkSliderMessages, boolean showProfileButton);

    void punchKO(String response);

    void voteKO(String comment);
    void voteOk();

    void profilePicOk();
    void profilePicFailed(String message);
}
