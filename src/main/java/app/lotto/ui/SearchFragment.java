/*
 * Lets the user pick numbers 1 to 36 in a grid and lists the draws that contain any of them.
 * onCreateView builds the grid with a NumberClickListener per cell, sets a ResultsAdapter on the
 * RecyclerView and loads all draws. Each tap goes to toggleNumber, which flips that number's flag
 * and colours, rebuilds a bit mask of the picks and replaces the adapter's results with the
 * matching draw numbers. onAttach requires the host to implement OnPowerballResultsListener and
 * stores it, and onCreateView passes that listener to the adapter, so attaching must come first.
 */
package app.lotto.ui;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.lotto.DrawSummary;

import com.applab.dailylotto.za.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    /**
     * One flag per number, with index 0 for number 1; while any number is picked, this same array
     * is handed to the adapter as expandedStates.
     */
    public boolean[] selectedFlags;
    /**
     * Cells are kept in index order, so numberViews.get(i) is the cell for number i + 1.
     */
    public ArrayList<TextView> numberViews;
    public TableLayout numberTable;
    /**
     * Caps the grid at 36 cells and bounds every loop over selectedFlags.
     */
    public int numberCount = 36;
    public List<DrawSummary> lottoDraws;

    public ResultsAdapter adapter;
    public PowerballResultsFragment.OnPowerballResultsListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        numberTable = view.findViewById(R.id.tableLayoutTotoNumbers);
        ImageButton buttonBack = view.findViewById(R.id.imageButtonBack);
        buttonBack.setOnClickListener(new SearchBackListener(this));

        numberViews = new ArrayList<>();
        // 36 entries, matching numberCount; toggleNumber indexes the array directly.
        selectedFlags = new boolean[]{false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false};

        // build table
        for (int i = 0; i < 4; i++) {
            // Four rows of ten give 40 slots; idx 36 to 39 are skipped, so the last row holds six
            // cells, numbers 31 to 36.
            TableRow rowLayout = new TableRow(this.getContext());
            for (int j = 0; j < 10; j++) {
                int idx = (i * 10) + j;
                if (idx < numberCount) {
                    TextView textView = new TextView(this.getContext());
                    // Cells show one-based numbers with two digits; for example, idx 4 shows 05.
                    textView.setText(String.format("%02d", idx + 1));
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setTextColor(Color.BLACK);
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setTextSize(22);
                    // The listener gets the zero-based idx, not the number shown in the cell.
                    textView.setOnClickListener(new NumberClickListener(this, idx));
                    rowLayout.addView(textView, j);
                    numberViews.add(textView);
                }
            }
            numberTable.addView(rowLayout, new TableRow.LayoutParams(10));
        }

        // Set the adapter
        View searchList = view.findViewById(R.id.list);
        // The adapter is only created when the list view is a RecyclerView.
        if (searchList instanceof RecyclerView) {
            Context context = searchList.getContext();
            RecyclerView recyclerView = (RecyclerView) searchList;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is given the listener that onAttach stored.
            adapter = new ResultsAdapter(listener);
            recyclerView.setAdapter(adapter);
        }

        // Loaded once per view creation; toggleNumber filters this list in memory.
        lottoDraws = DrawSummary.loadDraws();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PowerballResultsFragment.OnPowerballResultsListener) {
            listener = (PowerballResultsFragment.OnPowerballResultsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement TotoSearchFragmentListener");
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        numberTable.removeAllViews();
        numberViews.clear();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached host.
        listener = null;
    }

    public static void toggleNumber(SearchFragment fragment, int index) {
        // Indices at or above numberCount are ignored.
        if (index < fragment.numberCount) {
            fragment.selectedFlags[index] = !fragment.selectedFlags[index];
            TextView textView = fragment.numberViews.get(index);
            // A picked cell turns white on red; an unpicked one goes to black on transparent, not
            // the white set when the grid was built.
            if (fragment.selectedFlags[index])
            { textView.setTextColor(Color.WHITE); textView.setBackgroundColor(Color.RED); }
            else
            { textView.setTextColor(Color.BLACK); textView.setBackgroundColor(Color.TRANSPARENT); }

            // update list
            int selectedCount = 0; long numberFlag = 0;
            // Bit i of numberFlag stands for number i + 1, and a long is needed because 36 bits do
            // not fit in an int; for example, picking 3 and 10 sets bits 2 and 9, giving 0x204.
            for (int i = 0; i < fragment.numberCount; i++) {
                if (fragment.selectedFlags[i])
                { selectedCount += 1; numberFlag |= ((long)1 << i); }
            }

            // With no picks, the list is emptied and expandedStates is reset to null.
            if (selectedCount == 0) {
                fragment.adapter.results = new ArrayList<>(); fragment.adapter.expandedStates = null;
                fragment.adapter.notifyDataSetChanged();
            }
            else {
                List<Integer> results = new ArrayList<>();
                for (DrawSummary drawSummary : fragment.lottoDraws) {
                    boolean result = false;
                    // Only the first five numbers of a draw are tested; a draw with a null or
                    // shorter array never matches.
                    if (drawSummary.numbers != null && drawSummary.numbers.length >= 5) {
                        int resultCount = 0;
                        for (int j = 0; j < 5; j++) {
                            int n = drawSummary.numbers[j];
                            // Drawn number n maps to bit n - 1, the same as the mask; for example,
                            // a drawn 10 gives bit 9, which matches the mask for picks 3 and 10.
                            long nf = (long)1 << (n - 1);
                            if ((nf & numberFlag) != 0) resultCount += 1;

                        }
                        // In both branches, a draw matches when at least one of its first five
                        // numbers is picked.
                        if (selectedCount < 6) { result = resultCount >= 1; }
                        else { result = resultCount >= 1; }
                    }
                    // Results hold draw numbers, not DrawSummary objects, in lottoDraws order.
                    if (result) results.add(drawSummary.drawNumber);
                }
                // selectedFlags is passed by reference, so later toggles change the array the
                // adapter already holds.
                fragment.adapter.results = results; fragment.adapter.expandedStates = fragment.selectedFlags;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
