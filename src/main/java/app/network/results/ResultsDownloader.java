package app.network.results;

import android.content.Context;
import android.util.Log;

import app.core.LottoData;
import app.data.lotto.LotteryDao;
import app.data.lotto.ResultsCache;
import app.data.lotto.WinnerRecord;

import g.B;
import g.D;
import g.F;
import g.G;

import org.json.JSONObject;

public class ResultsDownloader {

    /**
     * Both arrays are indexed by gameIndex, which must be below 8. Only index 7 is filled.
     */
    public static final String[] itemIds = new String[] {"", "", "", "", "", "", "", "396"};
    public static final String[] gameNames = new String[] {"", "", "", "", "", "", "", "DAILYLOTTO"};

    /** The results site, which both requests start with; tests point it at the stand-in. */
    public static String baseUrl = "https://www.nationallottery.co.za";

    public D client = new D();
    public Context context;
    public int gameIndex;

    public ResultsDownloader(Context context, int gameIndex) {
        this.context = context;
        this.gameIndex = gameIndex;
    }

    public static Context getContext(ResultsDownloader api) {
        return api.context;
    }

    public static void dispatchDraws(ResultsDownloader api, String text, ResultsDownloader.ResultListener listener) {
        api.saveDraws(text, listener);
    }

    public static void dispatchWinners(ResultsDownloader api, String text, ResultsDownloader.ResultListener listener) {
        api.saveWinners(text, listener);
    }

    public void fetchDraws(final ResultListener listener) {
        Log.d("PowerballConnect", "DownloadResult");
        String resultURL = ResultsDownloader.baseUrl + "/index.php?task=results.getViewAllURL&amp;Itemid=%s";
        String itemId = itemIds[this.gameIndex];
        String actualURL = String.format(resultURL, itemId);
        B.a_2 formBuilder = new B.a_2();
        formBuilder.a(B.b);
        String gameName = gameNames[this.gameIndex];
        formBuilder.a("gameName", gameName);
        formBuilder.a("offset", "0");
        // Asks for up to 100 draws, starting at offset 0.
        formBuilder.a("limit", "100");
        B formBody = formBuilder.a();
        G.a_2 requestBuilder = new G.a_2();
        requestBuilder.a(actualURL);
        requestBuilder.a(formBody);
        requestBuilder.a("Accept-Encoding", "gzip");
        requestBuilder.a("Content-Type", "application/json");
        G request = requestBuilder.a();
        // The request is sent asynchronously. DrawCallback gets the reply off the main thread and
        // posts it back.
        g.e_2 call = this.client.a(request);
        DrawCallback callback = new DrawCallback(this, listener);
        ((F) call).a(callback);
    }

    /**
     * Any failure while saving is logged, and the listener is not notified.
     */
    public final void saveDraws(String text, ResultListener listener) {
        try {
            LottoData.saveDraws(Integer.valueOf(gameIndex), text);
            listener.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects data.drawDetails.drawNumber as a string of digits. The whole drawDetails object is
     * stored as the winners text, keyed by game and draw number. A missing key or a non-numeric
     * number skips both the insert and the listener.
     */
    public final void saveWinners(String text, ResultListener listener) {
        try {
            Log.d("PowerballConnect", String.format("ParseWinners, text=%s", text));
            JSONObject json = new JSONObject(text);
            JSONObject data = json.getJSONObject("data");
            JSONObject drawDetails = data.getJSONObject("drawDetails");
            String drawNumberString = drawDetails.getString("drawNumber");
            ResultsCache cache = LottoData.database.resultsCache();
            WinnerRecord winnerRecord = new WinnerRecord(this.gameIndex, Integer.parseInt(drawNumberString), drawDetails.toString());
            ((LotteryDao) cache).insertWinner(winnerRecord);
            listener.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResultListener {
        void onComplete();
    }
}
