/*
 * Builds the settings screen, wiring the back button, the daily-notification switch and the share
 * row to their listeners. The switch starts from preference_notification_daily in the activity's
 * private preferences, which is on when the key is missing, and NotificationSwitchListener writes
 * that key back on each change.
 */
package app.lotto.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.applab.dailylotto.za.R;

public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        ImageButton buttonBack = rootView.findViewById(R.id.imageButtonBack);
        buttonBack.setOnClickListener(new SettingsBackListener(this));

        Switch notificationSwitch = rootView.findViewById(R.id.switchNotificationDaily);
        // Without an activity the preferences cannot be read, so the switch is hidden instead of
        // shown in an unknown state.
        if (getActivity() != null) {
            SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
            notificationSwitch.setChecked(preferences.getBoolean("preference_notification_daily", true));
        } else { notificationSwitch.setVisibility(View.GONE); }
        // The listener is attached after setChecked, so setting the initial state triggers no save
        // or topic request.
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        LinearLayout shareLayout = rootView.findViewById(R.id.layoutShare);
        shareLayout.setOnClickListener(new ShareClickListener2(this));

        return rootView;
    }

    @Override
    public void onDestroyView() { super.onDestroyView(); }

    @Override
    public void onPause() { super.onPause(); }
}
