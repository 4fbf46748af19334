package app.lotto.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.db.LottoDatabase;
import app.data.lotto.DrawRecord;
import app.data.lotto.LotteryDao;
import app.data.lotto.ResultsCache;
import app.data.lotto.WinnerRecord;
import app.network.results.ResultsDownloader;
import app.network.results.WinnerCallback;

/**
 * Toggles a result row's details panel. Expanding looks up the draw's winner record and downloads
 * it when it is absent.
 */
public class ExpandToggleListener implements View.OnClickListener {
    public final ResultsAdapter adapter;
    public final LinearLayout detailsLayout;
    public final DrawRecord store;
    public final ResultsAdapter.ResultViewHolder holder;
    public final int position;

    public ExpandToggleListener(
            ResultsAdapter adapter,
            LinearLayout detailsLayout,
            DrawRecord store,
            ResultsAdapter.ResultViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.detailsLayout = detailsLayout;
        this.store = store;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int visibility = this.detailsLayout.getVisibility();
        if (visibility == View.GONE) {
            ResultsCache database = LottoDatabase.instance.resultsCache();
            Integer gameId = this.adapter.gameId;
            Integer drawNo = this.store.drawNumber;
            // A null record means this draw's winners are not in the database yet.
            WinnerRecord winner = ((LotteryDao) database).getDrawResult(gameId, drawNo);
            visibility = View.VISIBLE;

            // On this path the row is not notified here; that happens later through
            // ExpandCallback, once the download reports back.
            if (winner == null) {
                ResultsDownloader downloader = new ResultsDownloader(this.holder.view.getContext(), this.adapter.gameId);
                Integer drawNo2 = this.store.drawNumber;
                ExpandCallback callback = new ExpandCallback(this);
                Log.d("PowerballConnect", "DownloadResult");

                String url = String.format(ResultsDownloader.baseUrl + "/index.php?task=results.redirectPageURL&amp;Itemid=%s", ResultsDownloader.itemIds[downloader.gameIndex]);
                // The form body names the game and the draw number. gameIndex selects matching
                // entries in itemIds and gameNames.
                g.B.a_2 bodyBuilder = new g.B.a_2();
                bodyBuilder.a(g.B.b);
                bodyBuilder.a("gameName", ResultsDownloader.gameNames[downloader.gameIndex]);
                bodyBuilder.a("drawNumber", String.format("%s", drawNo2));
                g.B requestBody = bodyBuilder.a();
                g.G.a_2 requestBuilder = new g.G.a_2();
                requestBuilder.a(url);
                requestBuilder.a("POST", requestBody);
                requestBuilder.a("Accept-Encoding", "gzip");
                requestBuilder.a("Content-Type", "application/json");
                g.G request = requestBuilder.a();
                g.F call = (g.F) downloader.client.a(request);
                WinnerCallback callback_1 = new WinnerCallback(downloader, callback);
                call.a(callback_1);
            } else {
                RecyclerView.Adapter adapter = this.adapter;
                int position = this.position;
                adapter.a_5.a(position, 1);
            }
            // Recorded right away, even while the download is pending, so the expanded state does
            // not wait on the network.
            this.adapter.expandedIds.add(this.store.drawNumber);
        } else {
            visibility = View.GONE;
            this.adapter.expandedIds.remove(this.store.drawNumber);
        }
        // Visibility is applied last on both paths, after expandedIds has been updated.
        this.detailsLayout.setVisibility(visibility);
    }
}
