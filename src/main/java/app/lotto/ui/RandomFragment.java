/*
 * Shows a quick pick of five distinct numbers from 1 to 36 that can be reshuffled while a timer
 * runs. toggleTimer starts a java.util.Timer that runs a PollTask with a main-looper Handler every
 * 100 ms, or stops it if it is running. randomizeNumbers draws and shows a sorted set only while
 * timer is non-null. Pausing or destroying the view cancels the timer, and pausing also puts the
 * button back to Start.
 */
package app.lotto.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.applab.dailylotto.za.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

public class RandomFragment extends Fragment {
    /**
     * Non-null only while numbers are cycling; toggleTimer and stopTimer use null as the stopped
     * state.
     */
    public Timer timer = null;
    public Button numberButton1;
    public Button numberButton2;
    public Button numberButton3;
    public Button numberButton4;
    public Button numberButton5;
    public Button startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_random, container, false);

        ImageButton buttonBack = rootView.findViewById(R.id.imageButtonBack);
        buttonBack.setOnClickListener(new BackClickListener(this));

        numberButton1 = rootView.findViewById(R.id.imageView1);
        numberButton2 = rootView.findViewById(R.id.imageView2);
        numberButton3 = rootView.findViewById(R.id.imageView3);
        numberButton4 = rootView.findViewById(R.id.imageView4);
        numberButton5 = rootView.findViewById(R.id.imageView5);

        // Underscores mark the five slots as empty until the first draw.
        numberButton1.setText("_"); numberButton2.setText("_"); numberButton3.setText("_"); numberButton4.setText("_"); numberButton5.setText("_");

        startButton = rootView.findViewById(R.id.btnStart);
        startButton.setText("Start");
        startButton.setOnClickListener(new RetryClickListener(this));

        return rootView;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here means no further draws are scheduled once onDestroyView() has run.
        this.stopTimer();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onPause() {
        super.onPause();
        this.stopTimer();
        // Resets the label so it matches the timer that was just stopped.
        this.startButton.setText("Start");
    }

    @SuppressWarnings("SameParameterValue")
    public final void showNumber(Button button, int number) {
        // Skips the update when getContext() returns null.
        if (this.getContext() == null) return;
        if (this.getContext() != null) { button.setText(String.format(Locale.ENGLISH, "%d", number)); }
    }

    public static void randomizeNumbers(RandomFragment fragment) {
        // Does nothing while the timer is stopped, whether before the first start or after
        // stopTimer.
        if (fragment.timer != null) {
            Random random = new Random();
            // generate numbers
            ArrayList<Integer> rand = new ArrayList<>();
            int i = 0;
            // Repeated numbers are discarded without advancing i, so the loop ends with five
            // distinct values from 1 to 36; for example, draws of 7, 7, 12 keep only one 7.
            while (i < 5) {
                int number = random.nextInt(36) + 1;
                if (!rand.contains(number))
                { rand.add(number); i += 1; }
            }
            // Sorted ascending so the buttons read from smallest to largest; for example, 31, 4,
            // 18, 9, 22 is shown as 4 9 18 22 31.
            Collections.sort(rand);

            fragment.showNumber(fragment.numberButton1, rand.get(0));
            fragment.showNumber(fragment.numberButton2, rand.get(1));
            fragment.showNumber(fragment.numberButton3, rand.get(2));
            fragment.showNumber(fragment.numberButton4, rand.get(3));
            fragment.showNumber(fragment.numberButton5, rand.get(4));
        }
    }

    public static void toggleTimer(RandomFragment fragment) {
        if (fragment.timer == null) {
            // Timer runs its tasks on a background thread, so the Handler is tied to the main
            // looper, where view updates must happen.
            final Handler handler = new Handler(Looper.getMainLooper());
            fragment.timer = new Timer();
            // The first run comes after 100 ms, then one every 100 ms at a fixed rate.
            fragment.timer.scheduleAtFixedRate(new PollTask(fragment, handler), 100, 100);
            fragment.startButton.setText("Stop");
        }
        else { fragment.stopTimer(); fragment.startButton.setText("Start"); }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so the field is nulled to let toggleTimer create a
     * new one on the next start.
     */
    public final void stopTimer() { if (this.timer != null) { this.timer.cancel(); this.timer = null; } }

}
