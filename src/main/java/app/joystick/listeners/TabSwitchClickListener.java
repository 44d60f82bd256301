/*
 * Click handler that puts eight passed-in views into a fixed tab state. The result does not depend
 * on the current state, so repeated clicks leave the same layout.
 */
package app.joystick.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

public final class TabSwitchClickListener implements View.OnClickListener {

    public final int mode;
    public final Group firstGroup;
    public final Group secondGroup;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final View firstPanel;
    public final View secondPanel;
    public final Button firstButton;
    public final Button secondButton;

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                // A Group's visibility applies to every view the Group references.
                firstGroup.setVisibility(View.VISIBLE);
                secondGroup.setVisibility(View.GONE);
                // Both labels use the same RGB, but the second adds alpha 0x99, which is 153 of
                // 255 or about 60 percent opacity, so it appears dimmed.
                firstLabel.setTextColor(Color.parseColor("#1D2541"));
                secondLabel.setTextColor(Color.parseColor("#991D2541"));
                // GONE rather than INVISIBLE removes the hidden panel from the layout so it takes
                // no space.
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                // Mode 0 hides firstButton and shows secondButton; the default branch, used for
                // any other mode, does the reverse.
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.VISIBLE);
                return;
            default:
                firstGroup.setVisibility(View.VISIBLE);
                secondGroup.setVisibility(View.GONE);
                firstLabel.setTextColor(Color.parseColor("#1D2541"));
                secondLabel.setTextColor(Color.parseColor("#991D2541"));
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                return;
        }
    }

    /*
     * Both modes show the first group, label and panel and hide the second;
     * they differ only in which of the two buttons is shown.
     */
    public TabSwitchClickListener(
            Group firstGroup, Group secondGroup,
            TextView firstLabel, TextView secondLabel,
            View firstPanel, View secondPanel,
            Button firstButton, Button secondButton,
            int mode) {
        this.mode = mode;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
