/*
 * Shows one game's cached draws in a swipe-to-refresh list and wires the toolbar buttons, passing
 * this fragment to each button's listener. onAttach must run first, because it stores the host
 * activity's listener, which onCreateView hands to the new ResultsAdapter. onCreateView shows the
 * cache at once through bindResults, then starts a draws fetch whose LoadCallback calls
 * bindResults again. A swipe repeats that fetch through RefreshListener and startLoading.
 */
package app.lotto.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.db.LottoDatabase;
import app.data.lotto.LotteryDao;
import app.data.lotto.ResultsCache;
import app.network.results.ResultsDownloader;

import com.applab.dailylotto.za.R;

import java.util.List;

/**
 * Main results fragment.  Shows the results list, and the search, trends, random,
 * settings and share controls.
 */
public class PowerballResultsFragment extends Fragment {

    /**
     * Game number from the "game_no" argument; it stays 0 when no arguments were given. It selects
     * the downloader's game and the draw numbers that bindResults loads.
     */
    public int gameNo;
    public ResultsDownloader resultsLoader;

    public OnPowerballResultsListener listener;
    public ResultsAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.gameNo = bundle.getInt("game_no");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_daily, container, false);
        View recyclerView = root.findViewById(R.id.list);
        // The adapter is created only when the list view is a RecyclerView, and bindResults later
        // in this method needs it to be non-null.
        if (recyclerView instanceof RecyclerView) {
            Context context = recyclerView.getContext();
            RecyclerView resultsList = (RecyclerView) recyclerView;
            resultsList.setLayoutManager(new LinearLayoutManager(context));
            // The adapter keeps its own final reference to the listener as it is now. Clearing the
            // field in onDetach() does not reach that copy.
            this.adapter = new ResultsAdapter(listener);
            resultsList.setAdapter(this.adapter);

            // Add a divider between results
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(resultsList.getContext(),
                    DividerItemDecoration.VERTICAL);
            Resources res = resultsList.getContext().getResources();
            Drawable devider = res.getDrawable(R.drawable.lotto_devider);
            // A missing divider drawable stops view creation with an exception instead of adding
            // an empty divider.
            if (devider == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerItemDecoration.setDrawable(devider);
            resultsList.addItemDecoration(dividerItemDecoration);

        }

        ImageButton imageButtonTrends = (ImageButton) root.findViewById(R.id.imageButtonTrends);
        imageButtonTrends.setOnClickListener(new ActionTwoListener(this));

        ImageButton imageButtonRandom = (ImageButton) root.findViewById(R.id.imageButtonRandom);
        imageButtonRandom.setOnClickListener(new ActionThreeListener(this));

        ImageButton imageButtonSettings = (ImageButton) root.findViewById(R.id.imageButtonSettings);
        imageButtonSettings.setOnClickListener(new ActionFourListener(this));

        ImageButton imageButtonShare = (ImageButton) root.findViewById(R.id.imageButtonShare);
        imageButtonShare.setOnClickListener(new ShareOptionListener(this));

        ImageButton imageButtonSearch = (ImageButton) root.findViewById(R.id.imageButtonSearch);
        imageButtonSearch.setOnClickListener(new ActionOneListener(this));


        this.swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh);
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));


        // A new downloader is made on each view creation and kept for swipe refreshes in
        // startLoading.
        this.resultsLoader = new ResultsDownloader(getActivity(), this.gameNo);
        this.resultsLoader.fetchDraws(new LoadCallback(this));
        // The spinner is cleared right after the fetch starts, not when LoadCallback reports
        // completion.
        this.swipeRefresh.setRefreshing(false);

        // Shows what the cache already holds without waiting for the fetch.
        bindResults();

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface; any other context fails
        // attachment with a RuntimeException that names it.
        if (context instanceof OnPowerballResultsListener) {
            this.listener = (OnPowerballResultsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPowerballResultsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public final void bindResults() {
        ResultsCache database = LottoDatabase.instance.resultsCache();
        // Draw numbers for this fragment's game, in the order the DAO returns them; each one
        // becomes a row.
        List<Integer> displayResults = ((LotteryDao) database).getDrawNumbers(gameNo);

        this.adapter.results = displayResults;
        // Clearing expandedStates turns off number highlighting, so every row shows plain numbers.
        this.adapter.expandedStates = null;
        // A full data-set change rebinds every row, because the list may have changed entirely.
        this.adapter.notifyDataSetChanged();
    }

    public static OnPowerballResultsListener getListener(PowerballResultsFragment fragment) {
        return fragment.listener;
    }

    public static void reloadList(PowerballResultsFragment fragment) {
        fragment.bindResults();
    }

    public interface OnPowerballResultsListener {
        void onRandomRequested();

        void onResultHeaderClicked();

        void onTrendsRequested();

        void onNumberSearchRequested();

        void onSettingsRequested();
    }

    /**
     * Runs on a swipe from RefreshListener: it refetches with the kept downloader and reloads the
     * list through LoadCallback. onCreateView must already have set swipeRefresh and
     * resultsLoader.
     */
    public static void startLoading(PowerballResultsFragment fragment) {
        ResultsDownloader resultsLoader = fragment.resultsLoader;
        LoadCallback onResultsReady = new LoadCallback(fragment);
        resultsLoader.fetchDraws(onResultsReady);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
