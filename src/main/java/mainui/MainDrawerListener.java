package mainui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import location.changer.fake.gps.spoof.emulator.MainActivity;

/**
 * Keeps MainActivity.drawerOpen in step with the drawer, so iv_menu toggles from its real state.
 */
public final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerOpen = false;
    }
}
