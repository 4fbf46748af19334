/*
 * Drives the whole app in Robolectric against a local results server. Each test starts the server,
 * points ResultsDownloader at it, starts MainActivity and waits until the list shows the 14 served
 * draws. The helpers poll the main looper while downloads finish elsewhere, click views and read
 * back the fragment in the container, and turn list rows into draw numbers. The tests cover the
 * results list, refreshing, winners, sharing, search, trends, the random picker, the notification
 * switch, navigation and the ad banner. After each test, stop closes the activity's database and
 * the server.
 */
package com.applab.lotto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.db.LottoDatabase;
import app.data.lotto.DrawRecord;
import app.data.lotto.LotteryDao;
import app.lotto.ui.PowerballResultsFragment;
import app.lotto.ui.RandomFragment;
import app.lotto.ui.SearchFragment;
import app.lotto.ui.SettingsFragment;
import app.lotto.ui.StatisticsFragment;
import app.network.results.ResultsDownloader;

import com.applab.dailylotto.za.R;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lottosite.ResultsSiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ResultsSiteServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    LotteryDao dao;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port; baseUrl is set before the activity starts, so
        // its first download goes to this server.
        server = ResultsSiteServer.start(0);
        ResultsDownloader.baseUrl = server.baseUrl();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dao = (LotteryDao) LottoDatabase.instance.resultsCache();
        // Fourteen rows means the first download has been stored and shown.
        waitFor(() -> list().rows.getChildCount() == 14);
    }

    @After
    public void stop() {
        controller.pause();
        LottoDatabase.instance.db.close();
        server.stop();
    }

    // Idles the main looper until the condition holds or the time is up; tells whether it holds.
    static boolean poll(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs whatever is queued on the main looper, then sleeps 20 ms so work on
            // other threads can move on.
            shadowOf(getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last check after the deadline, so a condition met in the final round still counts.
        return condition.getAsBoolean();
    }

    static void waitFor(BooleanSupplier condition) { assertTrue("condition not met in time", poll(condition, 5000)); }

    Fragment click(int id) {
        activity.findViewById(id).performClick();
        // Fragment transactions commit asynchronously, so idling lets the click's replace take
        // effect before the container is read.
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    RecyclerView list() { return activity.findViewById(R.id.list); }

    static String text(View view, int id) { return ((TextView) view.findViewById(id)).getText().toString(); }

    static String headers(RecyclerView list) {
        StringBuilder draws = new StringBuilder();
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            String header = text(list.rows.getChildAt(i), R.id.resultHeader);
            // Keeps the header's last word, the draw number, e.g. "Draw 2210" gives "2210".
            draws.append(header.substring(header.lastIndexOf(' ') + 1)).append(' ');
        }
        return draws.toString().trim();
    }

    Intent sharedIntent() {
        // The share code wraps its send intent in a chooser; this unwraps it and checks both
        // actions.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void resultsListShowsServedDrawsNewestFirst() {
        // Draws 2210 down to 2197 are the 14 the server provides, newest first.
        assertEquals("2210 2209 2208 2207 2206 2205 2204 2203 2202 2201 2200 2199 2198 2197", headers(list()));
        View row = list().rows.getChildAt(0);
        assertEquals("DAILY LOTTO\n2026-12-14  Draw 2210", text(row, R.id.resultHeader));
        // Balls appear in stored order, two spaces apart.
        assertEquals("8  21  33  7  15", text(row, R.id.resultNumbers));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullOnTheListDownloadsAgain() throws Exception {
        // These switches are static and make views really animate and draw, so the pull gesture
        // runs through real layout; the finally block turns them off so the other tests keep the
        // defaults.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        try {
            stop(); // the app again, its window drawn for real
            start();
            // With no stored draws, any rows counted afterwards can only come from a new download.
            dao.deleteDraws();
            assertEquals(0, dao.getDrawNumbers(7).size());
            // before holds the current first row view, so a rebuilt list can be told apart.
            View swipe = activity.findViewById(R.id.swiperefresh), before = list().rows.getChildAt(0);
            long down = SystemClock.uptimeMillis();
            float x = swipe.getWidth() / 2f;
            for (int step = 0; step <= 21; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // The finger starts at y 10 and moves 20 px per 16 ms step, reaching 410 at step
                // 20; the up event at step 21 stays at 410 because of Math.min.
                MotionEvent event = MotionEvent.obtain(down, down + 16 * step, action, x, 10 + 20 * Math.min(step, 20), 0);
                swipe.dispatchTouchEvent(event);
                event.recycle();
                // Advancing the clock 16 ms per event lets the view see a drag at frame pace.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            // A further second lets the refresh start its download.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the list is made anew from the downloaded draws
            waitFor(() -> list().rows.getChildAt(0) != before);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
            ShadowView.setUseRealDrawTraversals(false);
        }
        // All 14 draws are stored again and listed.
        assertEquals(14, dao.getDrawNumbers(7).size());
        assertEquals(14, list().rows.getChildCount());
    }

    @Test
    public void tapOnRowDownloadsAndShowsItsWinnersThenHidesThem() {
        View row = list().rows.getChildAt(0);
        View details = row.findViewById(R.id.resultDetails);
        // The first tap fetches the winners for draw 2210 and opens the details.
        row.performClick();
        String winners = "Division 1: 2 winners, payout R328,138.50\nDivision 2: 287 winners, payout R468.01\n"
                + "Division 3: 8243 winners, payout R22.42\nDivision 4: 95446 winners, payout R6.15\n"
                + "Total sales: R3,860,452.90";
        // Payouts show grouped with two decimals, e.g. 328,138.50, and total sales follow the
        // divisions.
        waitFor(() -> text(row, R.id.resultWinners).equals(winners));
        assertEquals(View.VISIBLE, details.getVisibility());
        // The raw JSON keeps the server's unformatted value.
        assertTrue(dao.getDrawResult(7, 2210).winners.contains("\"totalSales\":\"3860452.90\""));
        // Exactly one winners row means only the tapped draw was fetched.
        assertEquals(1, DatabaseUtils.longForQuery(dao.database.db, "SELECT COUNT(*) FROM PowerballWinners", null));
        // A second tap hides the details again.
        row.performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void rowShareStartsChooserWithTitleNumbersAndSummary() {
        list().rows.getChildAt(0).findViewById(R.id.resultShare).performClick();
        // The text is the title with "Results", then the numbers line, then the date and draw.
        assertEquals("DAILY LOTTO Results\n8  21  33  7  15\n2026-12-14  Draw 2210",
                sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowHeaderOpensTrends() {
        // Tapping the header, not the row, goes to trends; the row itself toggles the winners.
        list().rows.getChildAt(0).findViewById(R.id.resultHeader).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof StatisticsFragment);
        assertTrue(shown.isVisible());
    }

    @Test
    public void searchListsDrawsHoldingAnySelectedNumber() {
        SearchFragment search = (SearchFragment) click(R.id.imageButtonSearch);
        // The cells run from 1 upward, ten to a row: row 3, column 2 is 3·10+2+1 = 33, as checked
        // below, and row 0, column 7 is 8.
        View eight = ((TableRow) search.numberTable.getChildAt(0)).getChildAt(7);
        View thirtyThree = ((TableRow) search.numberTable.getChildAt(3)).getChildAt(2);
        assertEquals("33", ((TextView) thirtyThree).getText().toString());
        // Selecting two numbers shows the draws that hold either one, not only those that hold
        // both.
        eight.performClick();
        thirtyThree.performClick();
        // by hand from the stored draws: 8 in 2210, 2209, 2200; 33 in 2210, 2208, 2198, 2197
        StringBuilder expected = new StringBuilder();
        for (DrawRecord draw : dao.getDraws()) {
            List<String> numbers = Arrays.asList(draw.numbers.split(","));
            if (numbers.contains("8") || numbers.contains("33")) expected.append(draw.drawNumber).append(' ');
        }
        // Pins the hand count to the served data, so a changed server fails here rather than in
        // the comparison below.
        assertEquals("2210 2209 2208 2200 2198 2197", expected.toString().trim());
        assertEquals(expected.toString().trim(), headers(list()));
        eight.performClick();
        thirtyThree.performClick();
        // With nothing selected, the list is empty rather than showing every draw.
        assertEquals(0, list().rows.getChildCount());
    }

    // Checks the shown "NN: count" lines against counts[n] (Integer.MAX_VALUE shows "-") and their order.
    static void assertLines(StatisticsFragment trends, int[] counts, boolean mostFirst) {
        String[] lines = trends.statisticsList.getText().toString().split("\n");
        assertEquals(36, lines.length);
        // previous starts beyond any count, so the first line always passes the order check.
        int previous = mostFirst ? Integer.MAX_VALUE : -1;
        for (String line : lines) {
            // Each line reads "NN: count", so the count starts at index 4.
            String value = line.substring(4);
            int count = value.equals("-") ? Integer.MAX_VALUE : Integer.parseInt(value);
            // The two-digit prefix indexes counts, e.g. "07: 5" checks counts[7] == 5.
            assertEquals(line, counts[Integer.parseInt(line.substring(0, 2))], count);
            assertTrue(line, mostFirst ? count <= previous : count >= previous);
            previous = count;
        }
    }

    void select(StatisticsFragment trends, int drawCount, int order) {
        trends.drawCountSpinner.setSelection(drawCount);
        trends.orderSpinner.setSelection(order);
        // Spinners report selections through the looper, so idling lets countDraws run before the
        // check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void trendsShowHandCountsOfStoredDraws() {
        StatisticsFragment trends = (StatisticsFragment) click(R.id.imageButtonTrends);
        // Idling lets both spinners report their first selection, which runs the first count.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        List<List<String>> draws = new ArrayList<>();
        // dao.getDraws lists newest first, so index i is "draws ago".
        for (DrawRecord draw : dao.getDraws()) draws.add(Arrays.asList(draw.numbers.split(",")));
        int[] latest10 = new int[37], all = new int[37], lastSeen = new int[37];
        Arrays.fill(lastSeen, Integer.MAX_VALUE);
        for (int n = 1; n <= 36; n++) {
            // Walking from oldest to newest leaves lastSeen at the smallest index where the number
            // appears.
            for (int i = draws.size() - 1; i >= 0; i--) {
                if (!draws.get(i).contains(String.valueOf(n))) continue;
                all[n]++;
                if (i < 10) latest10[n]++;
                lastSeen[n] = i;
            }
        }
        // With the spinner defaults, the screen counts 10 draws, most first.
        assertLines(trends, latest10, true);
        // Position 4 counts all draws, and order position 1 lists least first.
        select(trends, 4, 1);
        assertLines(trends, all, false);
        trends.lastSeenButton.performClick();
        // Never-seen numbers keep Integer.MAX_VALUE, which matches the "-" that assertLines reads
        // back as that value.
        assertLines(trends, lastSeen, false);
        select(trends, 4, 0);
        assertLines(trends, lastSeen, true);
        // 6, 8 and 16 come together in 2209 and 2200, no other three twice
        trends.triplesButton.performClick();
        int together = 0;
        for (List<String> draw : draws) if (draw.containsAll(Arrays.asList("6", "8", "16"))) together++;
        assertEquals("06-08-16: " + together + "\n", trends.statisticsList.getText().toString());
        // The latest ten, 2210 to 2201, leave out 2200, so no triple reaches two and the list is
        // empty.
        select(trends, 0, 0);
        assertEquals("", trends.statisticsList.getText().toString());
        trends.frequencyButton.performClick();
        // Back on frequency, the ten-draw, most-first choice still applies.
        assertLines(trends, latest10, true);
    }

    String shownNumbers(RandomFragment random) {
        StringBuilder numbers = new StringBuilder();
        // Reads the five ball views in screen order.
        for (int id : new int[] {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5}) {
            numbers.append(text(random.getView(), id)).append(' ');
        }
        return numbers.toString().trim();
    }

    @Test
    public void randomStartsAndStopsDrawingFiveNumbers() {
        RandomFragment random = (RandomFragment) click(R.id.imageButtonRandom);
        // Underscores mark numbers not yet drawn.
        assertEquals("_ _ _ _ _", shownNumbers(random));
        TextView start = random.getView().findViewById(R.id.btnStart);
        start.performClick();
        assertEquals("Stop", start.getText().toString());
        // Numbers arrive over time, so the test waits for the first set.
        waitFor(() -> !shownNumbers(random).startsWith("_"));
        String first = shownNumbers(random);
        int previous = 0;
        for (String number : first.split(" ")) {
            int n = Integer.parseInt(number);
            // Starting previous at 0 makes the check demand strictly rising numbers from 1 to 36,
            // so none repeats.
            assertTrue(first, n > previous && n <= 36);
            previous = n;
        }
        // A changed set shows that drawing keeps going while started.
        waitFor(() -> !shownNumbers(random).equals(first));
        start.performClick();
        assertEquals("Start", start.getText().toString());
        String stopped = shownNumbers(random);
        // Polling a condition that never holds idles the looper for 300 ms; the numbers must not
        // change after Stop.
        poll(() -> false, 300);
        assertEquals(stopped, shownNumbers(random));
    }

    boolean logged(String message) {
        // Looks only at the NotificationTopic tag that NotificationTopicManager logs under.
        return ShadowLog.getLogsForTag("NotificationTopic").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void notificationSwitchSavesChoiceAndFollowsTopic() {
        // Adding Daily first matches the switch starting checked.
        FirebaseMessaging.getInstance().topics.add("Daily");
        Switch daily = click(R.id.imageButtonSettings).getView().findViewById(R.id.switchNotificationDaily);
        assertTrue(daily.isChecked());
        daily.performClick();
        shadowOf(getMainLooper()).idle();
        // The getBoolean default is the opposite of the expected value, so the check fails if the
        // key was never written.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("preference_notification_daily", true));
        assertFalse(FirebaseMessaging.getInstance().topics.contains("Daily"));
        assertTrue(logged("Unsubscribed from topic Daily"));

        // Reopening settings shows the switch reading the saved choice.
        click(R.id.imageButtonBack);
        daily = click(R.id.imageButtonSettings).getView().findViewById(R.id.switchNotificationDaily);
        assertFalse(daily.isChecked());
        daily.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("preference_notification_daily", false));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("Daily"));
        assertTrue(logged("Subscribed to topic Daily"));
    }

    @Test
    public void shareAppFromResultsAndSettingsAndBackButtonsReturnToResults() {
        String app = "Daily Lotto Results https://play.google.com/store/apps/details?id=com.applab.dailylotto.za";
        click(R.id.imageButtonShare);
        // The text is the app name followed by its store address for this package.
        assertEquals(app, sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
        // Each screen opened from the results must come back to them through its own back button,
        // with the list intact.
        for (int button : new int[] {R.id.imageButtonSearch, R.id.imageButtonTrends, R.id.imageButtonRandom, R.id.imageButtonSettings}) {
            Fragment screen = click(button);
            assertFalse(screen instanceof PowerballResultsFragment);
            if (screen instanceof SettingsFragment) {
                // Settings offers the same share row.
                screen.getView().findViewById(R.id.layoutShare).performClick();
                assertEquals(app, sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
            }
            assertTrue(click(R.id.imageButtonBack) instanceof PowerballResultsFragment);
            assertEquals(14, list().rows.getChildCount());
        }
    }

    @Test
    public void bannerRotatesThroughFourFailingAdsThenStops() {
        // Both ad libraries fail every load, so the banner keeps moving on to its next ad.
        com.google.android.gms.ads.AdView.setFillForTest(false);
        com.facebook.ads.AdView.setFillForTest(false);
        // Pausing and resuming lets the banner load again under the failing setting.
        controller.pause().resume();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        List<String> shown = new ArrayList<>();
        // A one-element array lets the lambda update the last child it saw.
        View[] last = {banner.getChildAt(0)};
        BooleanSupplier rotated = () -> {
            View child = banner.getChildAt(0);
            if (child != last[0]) {
                last[0] = child;
                // Records each new child: its ad unit for the first library, "other" for the
                // second, and null for anything else.
                shown.add(child instanceof com.google.android.gms.ads.AdView
                        ? ((com.google.android.gms.ads.AdView) child).adUnitId : child instanceof com.facebook.ads.AdView ? "other" : null);
            }
            // Done once the index reaches 4 and the first library's banner has failed.
            return activity.rotationIndex == 4 && activity.adMobBanner.failed;
        };
        assertTrue(poll(rotated, 7000));
        // The order is the first unit, the other library, then the second unit twice.
        assertEquals(Arrays.asList("ca-app-pub-0000000000000000/0000000001", "other",
                "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000002"), shown);
        // Another 1.5 s of idling shows the rotation has stopped: same index, one child, same
        // view.
        poll(() -> false, 1500);
        assertEquals(4, activity.rotationIndex);
        assertEquals(1, banner.getChildCount());
        assertSame(last[0], banner.getChildAt(0));
    }
}
