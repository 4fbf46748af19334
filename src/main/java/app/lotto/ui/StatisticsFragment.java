/*
 * Builds the trends screen from the stored draws. onCreateView wires three tab buttons and two
 * spinners, and each spinner's selection runs countDraws, which rebuilds all three tabs' rows into
 * counts. applySort then turns the current tab's rows into one text block. countDraws must run
 * before applySort, because applySort reads counts. A change of order also triggers a full
 * recount, although only the order differs.
 */
package app.lotto.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.data.lotto.DrawSummary;

import com.applab.dailylotto.za.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trends over the latest draws: how often each number came, how many draws ago it last came, and
 * the triples of numbers that came together more than once.
 */
public class StatisticsFragment extends Fragment {
    /**
     * Each tab names one map in counts.
     */
    public enum SortMode { Frequency, LastSeen, Triples }

    // Draws counted for each choice of the first spinner, by position; the last is all of them.
    public static final int[] DRAW_COUNTS = {10, 20, 50, 100, Integer.MAX_VALUE};
    // LastSeen value of a number missing from the counted draws: it sorts as the most, shown "-".
    public static final int NOT_SEEN = Integer.MAX_VALUE;

    public Button lastSeenButton;
    public Button frequencyButton;
    public Button triplesButton;
    public Spinner drawCountSpinner;
    public Spinner orderSpinner;
    public TextView statisticsList;
    public SortMode sortMode = SortMode.Frequency;
    // Each tab's rows: label ("07", "03-12-20") and count.
    public Map<SortMode, Map<String, Integer>> counts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistics, container, false);

        ImageButton buttonBack = rootView.findViewById(R.id.imageButtonBack);
        buttonBack.setOnClickListener(new StatisticsBackListener(this));

        frequencyButton = rootView.findViewById(R.id.frequencyButton);
        frequencyButton.setOnClickListener(new FrequencyClickListener(this));
        lastSeenButton = rootView.findViewById(R.id.lastSeenButton);
        lastSeenButton.setOnClickListener(new LastSeenClickListener(this));
        triplesButton = rootView.findViewById(R.id.triplesButton);
        triplesButton.setOnClickListener(new TriplesClickListener(this));

        statisticsList = rootView.findViewById(R.id.statisticsList);
        // Each spinner reports its first selection once laid out, and that makes the first count.
        drawCountSpinner = rootView.findViewById(R.id.drawCountSpinner);
        drawCountSpinner.setOnItemSelectedListener(new FirstSpinnerListener(this));
        orderSpinner = rootView.findViewById(R.id.orderSpinner);
        orderSpinner.setOnItemSelectedListener(new SecondSpinnerListener(this));
        return rootView;
    }

    /**
     * Both spinners end in a full recount, which also applies the current order.
     */
    public static void onFirstSpinnerSelected(StatisticsFragment fragment) { fragment.countDraws(); }

    public static void onSecondSpinnerSelected(StatisticsFragment fragment) { fragment.countDraws(); }

    /**
     * Counts the latest draws as the first spinner chooses, then lists them. Draws with null
     * numbers are skipped and do not count towards that number, nor towards "draws ago".
     */
    public void countDraws() {
        Map<String, Integer> frequency = new HashMap<>();
        Map<String, Integer> lastSeen = new HashMap<>();
        Map<String, Integer> triples = new HashMap<>();
        // All 36 numbers are seeded, so each shows a row even when it came 0 times or was never
        // seen; triples start empty.
        for (int number = 1; number <= 36; number++) {
            String label = String.format("%02d", number);
            frequency.put(label, 0);
            lastSeen.put(label, NOT_SEEN);
        }
        // The spinner position indexes DRAW_COUNTS, e.g. position 1 counts 20 draws and position 4
        // all of them.
        int limit = DRAW_COUNTS[drawCountSpinner.getSelectedItemPosition()];
        int counted = 0;
        for (DrawSummary draw : DrawSummary.loadDraws()) {
            if (counted == limit) break;
            if (draw.numbers == null) continue;
            // Sorting a copy leaves the loaded draw unchanged and puts each triple's label in
            // ascending order, e.g. 9,3,30,1,22 becomes 1,3,9,22,30 and gives "01-03-09".
            int[] numbers = draw.numbers.clone();
            Arrays.sort(numbers);
            for (int i = 0; i < numbers.length; i++) {
                String label = String.format("%02d", numbers[i]);
                frequency.merge(label, 1, Integer::sum);
                // counted is this draw's "draws ago", 0 for the first counted draw; min keeps the
                // smallest, so a number seen in the first and third counted draws shows 0.
                lastSeen.merge(label, counted, Math::min);
                // Every i<j<k choice is one triple, ten for a five-number draw.
                for (int j = i + 1; j < numbers.length; j++) {
                    for (int k = j + 1; k < numbers.length; k++) {
                        triples.merge(String.format("%s-%02d-%02d", label, numbers[j], numbers[k]), 1, Integer::sum);
                    }
                }
            }
            counted++;
        }
        // Removing through the values view drops those entries from the map, keeping only triples
        // seen at least twice in the counted draws.
        triples.values().removeIf(count -> count < 2);
        // A new map each time, so a recount never mixes with the previous rows.
        counts = new EnumMap<>(SortMode.class);
        counts.put(SortMode.Frequency, frequency);
        counts.put(SortMode.LastSeen, lastSeen);
        counts.put(SortMode.Triples, triples);
        applySort();
    }

    /**
     * Lists the current tab's rows, most first or least first as the second spinner chooses, ties
     * by number, e.g. "07: 5".
     */
    public void applySort() {
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(counts.get(sortMode).entrySet());
        Comparator<Map.Entry<String, Integer>> order = Map.Entry.comparingByValue();
        // Spinner position 0 lists most first; any other position lists least first.
        if (orderSpinner.getSelectedItemPosition() == 0) order = order.reversed();
        // The key tie-break is not reversed, so equal counts list in ascending number in both
        // orders; zero-padded labels make string order match number order, e.g. "07" before "12".
        rows.sort(order.thenComparing(Map.Entry.comparingByKey()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Integer> row : rows) {
            text.append(row.getKey()).append(": ")
                    .append(row.getValue() == NOT_SEEN ? "-" : row.getValue()).append('\n');
        }
        statisticsList.setText(text);
    }
}
