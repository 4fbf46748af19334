/*
 * Downloads lottery results for one game and stores them. fetchDraws posts a multipart form built
 * from the game's entries in itemIds and gameNames and enqueues it. DrawCallback then reads the
 * reply and posts it to the main thread, where saveDraws hands it to LottoData. saveWinners parses
 * a winners reply and inserts it through the results cache, and each save calls the listener only
 * after it succeeds.
 */
package app.network.results;

import android.content.Context;
import android.util.Log;

import app.core.LottoData;
import app.data.lotto.LotteryDao;
import app.data.lotto.ResultsCache;
import app.data.lotto.WinnerRecord;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class ResultsDownloader {

    /**
     * Both arrays are indexed by gameIndex. Only index 7 holds values, so other indexes below 8
     * send empty strings, and an index above 7 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] itemIds = new String[] {"", "", "", "", "", "", "", "396"};
    public static final String[] gameNames = new String[] {"", "", "", "", "", "", "", "DAILYLOTTO"};

    /** The results site, which both requests start with; tests point it at the stand-in. */
    public static String baseUrl = "https://www.nationallottery.co.za";

    public OkHttpClient client = new OkHttpClient();
    public Context context;
    /**
     * Index into itemIds and gameNames, and the game number stored with saved draws and winners.
     */
    public int gameIndex;

    public ResultsDownloader(Context context, int gameIndex) {
        this.context = context;
        this.gameIndex = gameIndex;
    }

    /**
     * The callbacks use this to reach the context for their main-thread Handler.
     */
    public static Context getContext(ResultsDownloader api) {
        return api.context;
    }

    /**
     * Entry points for DrawPostTask and WinnerPostTask, which run them on the main thread.
     */
    public static void dispatchDraws(ResultsDownloader api, String text, ResultsDownloader.ResultListener listener) {
        api.saveDraws(text, listener);
    }

    public static void dispatchWinners(ResultsDownloader api, String text, ResultsDownloader.ResultListener listener) {
        api.saveWinners(text, listener);
    }

    public void fetchDraws(final ResultListener listener) {
        Log.d("PowerballConnect", "DownloadResult");
        // The %s is filled with the game's item id; for gameIndex 7 it becomes 396.
        String resultURL = ResultsDownloader.baseUrl + "/index.php?task=results.getViewAllURL&amp;Itemid=%s";
        String itemId = itemIds[this.gameIndex];
        String actualURL = String.format(resultURL, itemId);
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        String gameName = gameNames[this.gameIndex];
        // The form carries the game's name, an offset of 0 and a limit of 100.
        formBuilder.addFormDataPart("gameName", gameName);
        formBuilder.addFormDataPart("offset", "0");
        formBuilder.addFormDataPart("limit", "100");
        MultipartBody formBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(actualURL);
        requestBuilder.post(formBody);
        requestBuilder.header("Accept-Encoding", "gzip");
        requestBuilder.header("Content-Type", "application/json");
        Request request = requestBuilder.build();
        Call call = this.client.newCall(request);
        DrawCallback callback = new DrawCallback(this, listener);
        // enqueue returns at once, and the reply arrives later on DrawCallback, off the main
        // thread.
        call.enqueue(callback);
    }

    public final void saveDraws(String text, ResultListener listener) {
        try {
            // gameIndex is boxed for LottoData.saveDraws. If that call throws, the error is only
            // printed and onComplete is skipped.
            LottoData.saveDraws(Integer.valueOf(gameIndex), text);
            listener.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveWinners(String text, ResultListener listener) {
        try {
            Log.d("PowerballConnect", String.format("ParseWinners, text=%s", text));
            // Expects an object holding data.drawDetails.drawNumber. A missing key, or a draw
            // number that is not an integer, throws, and the listener is not called.
            JSONObject json = new JSONObject(text);
            JSONObject data = json.getJSONObject("data");
            JSONObject drawDetails = data.getJSONObject("drawDetails");
            String drawNumberString = drawDetails.getString("drawNumber");
            ResultsCache cache = LottoData.database.resultsCache();
            // The row is keyed on gameIndex and the parsed draw number and stores the whole
            // drawDetails object as JSON text. For example, drawNumber "1234" for game 7 gives the
            // row (7, 1234, drawDetails JSON).
            WinnerRecord winnerRecord = new WinnerRecord(this.gameIndex, Integer.parseInt(drawNumberString), drawDetails.toString());
            ((LotteryDao) cache).insertWinner(winnerRecord);
            listener.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the main thread, only after a save completes without an exception.
     */
    public interface ResultListener {
        void onComplete();
    }
}
