/*
 * Toggles a result row's details panel on click, and when expanding it fetches that draw's winners
 * if the local cache lacks them. Expanding always rebinds the row through the adapter: at once
 * when the winners are cached, or through ExpandCallback once the POST request queued on the
 * downloader's client completes. The adapter's expandedIds set records which draw numbers are
 * open, so a rebind keeps the panel in the right state.
 */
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

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;

public class ExpandToggleListener implements View.OnClickListener {
    public final ResultsAdapter adapter;
    public final LinearLayout detailsLayout;
    public final DrawRecord store;
    public final ResultsAdapter.ResultViewHolder holder;
    /**
     * Adapter position captured when the row was bound; the immediate rebind and ExpandCallback
     * both notify this index.
     */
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
        // GONE means collapsed, so this click expands; any other visibility collapses.
        if (visibility == View.GONE) {
            ResultsCache database = LottoDatabase.instance.resultsCache();
            Integer gameId = this.adapter.gameId;
            Integer drawNo = this.store.drawNumber;
            WinnerRecord winner = ((LotteryDao) database).getDrawResult(gameId, drawNo);
            visibility = View.VISIBLE;

            // With no stored winners for this game and draw, they are requested from the network
            // instead of the row being rebound now.
            if (winner == null) {
                ResultsDownloader downloader = new ResultsDownloader(this.holder.view.getContext(), this.adapter.gameId);
                Integer drawNo2 = this.store.drawNumber;
                ExpandCallback callback = new ExpandCallback(this);
                Log.d("PowerballConnect", "DownloadResult");

                // The request URL and the gameName field come from ResultsDownloader's tables,
                // indexed by the downloader's gameIndex for this adapter's game.
                String url = String.format(ResultsDownloader.baseUrl + "/index.php?task=results.redirectPageURL&amp;Itemid=%s", ResultsDownloader.itemIds[downloader.gameIndex]);
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                bodyBuilder.setType(MultipartBody.FORM);
                bodyBuilder.addFormDataPart("gameName", ResultsDownloader.gameNames[downloader.gameIndex]);
                bodyBuilder.addFormDataPart("drawNumber", String.format("%s", drawNo2));
                MultipartBody requestBody = bodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.method("POST", requestBody);
                requestBuilder.header("Accept-Encoding", "gzip");
                requestBuilder.header("Content-Type", "application/json");
                Request request = requestBuilder.build();
                Call call = downloader.client.newCall(request);
                // enqueue returns at once; WinnerCallback receives the downloader and the
                // ExpandCallback that rebinds this row.
                WinnerCallback callback_1 = new WinnerCallback(downloader, callback);
                call.enqueue(callback_1);
            } else {
                RecyclerView.Adapter adapter = this.adapter;
                int position = this.position;
                adapter.notifyItemRangeChanged(position, 1);
            }
            // Recorded on both paths, so the rebind keeps the panel visible whenever it runs.
            this.adapter.expandedIds.add(this.store.drawNumber);
        } else {
            visibility = View.GONE;
            // Removing the draw number keeps later rebinds from reopening the panel.
            this.adapter.expandedIds.remove(this.store.drawNumber);
        }
        this.detailsLayout.setVisibility(visibility);
    }
}
