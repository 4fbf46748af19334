/*
 * Checks the parsing and storage rules against a real database opened on the Robolectric
 * application: loading draws, money formatting, saving winners, reading bodies and replacing
 * draws. Before each test, openDatabase points both static fields at that database, since the code
 * under test reaches it only through them.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.core.LottoData;
import app.data.db.LottoDatabase;
import app.data.lotto.DrawRecord;
import app.data.lotto.DrawSummary;
import app.data.lotto.LotteryDao;
import app.lotto.ui.LottoDrawMigration;
import app.lotto.ui.ResultsAdapter;
import app.network.results.ResultsDownloader;

import com.applab.lotto.datamodels.AppDatabase_Impl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private LotteryDao dao;
    private final ResultsDownloader downloader = new ResultsDownloader(RuntimeEnvironment.getApplication(), 7);
    private int calls;
    /**
     * Counts each listener call, so a test can tell whether a save reported success.
     */
    private final ResultsDownloader.ResultListener listener = () -> calls++;

    @Before
    public void openDatabase() {
        AppDatabase_Impl db = new AppDatabase_Impl(RuntimeEnvironment.getApplication(),
                new LottoDrawMigration(null, 1, 2));
        LottoDatabase.instance = db;
        LottoData.database = db;
        dao = (LotteryDao) db.resultsCache();
    }

    @After
    public void closeDatabase() {
        // LottoData.database is the same object that LottoDatabase.instance holds, so this closes
        // both.
        LottoData.database.db.close();
    }

    @Test
    public void loadDrawsKeepsOnlyFiveValidNumbers() {
        // Only the last row is usable: four numbers, 37, a letter and 0 each make numbers null.
        String[] numbers = {"1,2,3,4", "1,2,37,4,5", "1,2,x,4,5", "0,2,3,4,5", "36,1,20,9,14,7"};
        for (int i = 0; i < numbers.length; i++) {
            dao.insertDraw(new DrawRecord(7, 100 + i, "2026-12-01", numbers[i]));
        }
        Map<Integer, int[]> byDraw = new HashMap<>();
        for (DrawSummary draw : DrawSummary.loadDraws()) {
            byDraw.put(draw.drawNumber, draw.numbers);
        }
        // All five draws come back, the bad ones with null numbers rather than left out.
        assertEquals(5, byDraw.size());
        for (int i = 0; i < 4; i++) {
            assertNull(numbers[i], byDraw.get(100 + i));
        }
        // A sixth number is dropped and the rest keep their stored order, unsorted.
        assertArrayEquals(new int[] {36, 1, 20, 9, 14}, byDraw.get(104));
    }

    @Test
    public void currencyAndDashFallBackToDash() throws Exception {
        // Fixing the locale pins the grouping comma and the decimal point in the expected text.
        Locale.setDefault(Locale.US);
        JSONObject data = new JSONObject("{\"pay\":\"1234567.5\",\"bad\":\"abc\"}");
        assertEquals("R1,234,567.50", ResultsAdapter.formatCurrency(data, "pay"));
        // A value that is not a number gives "-", just like a missing key.
        assertEquals("-", ResultsAdapter.formatCurrency(data, "bad"));
        assertEquals("-", ResultsAdapter.formatCurrency(data, "none"));
        // getStringOrDash returns any present string unchanged, and "-" only for a missing key or
        // a null object.
        assertEquals("abc", ResultsAdapter.getStringOrDash(data, "bad"));
        assertEquals("-", ResultsAdapter.getStringOrDash(data, "none"));
        assertEquals("-", ResultsAdapter.getStringOrDash(null, "pay"));
    }

    @Test
    public void saveWinnersNeedsNumericDrawNumber() throws Exception {
        // Neither a missing drawDetails nor a non-numeric drawNumber saves anything or calls the
        // listener.
        downloader.saveWinners("{\"data\":{}}", listener);
        downloader.saveWinners("{\"data\":{\"drawDetails\":{\"drawNumber\":\"x12\"}}}", listener);
        assertEquals(0, calls);
        assertNull(dao.getDrawResult(7, 12));
        downloader.saveWinners("{\"data\":{\"drawDetails\":{\"drawNumber\":\"12\",\"div1Winners\":\"3\"}}}", listener);
        assertEquals(1, calls);
        // The stored text has div1Winners at its top level.
        assertEquals("3", new JSONObject(dao.getDrawResult(7, 12).winners).getString("div1Winners"));
    }

    @Test
    public void readBodyUnzipsGzipAndPassesPlainText() throws Exception {
        // Non-ASCII characters check that the bytes are decoded as UTF-8 in both cases.
        String text = "{\"data\":\"\u00e9t\u00e9\"}";
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(plain);
        }
        assertEquals(text, LottoData.readBody(new ByteArrayInputStream(zipped.toByteArray())));
        // Plain bytes pass through unchanged after the two-byte peek.
        assertEquals(text, LottoData.readBody(new ByteArrayInputStream(plain)));
    }

    @Test
    public void saveDrawsReplacesStoredDraws() throws Exception {
        dao.insertDraw(new DrawRecord(7, 50, "2026-01-01", "1,2,3,4,5"));
        LottoData.saveDraws(7, "{\"data\":[{\"drawNumber\":\"61\",\"drawDate\":\"2026-02-02\",\"ball1\":\"9\","
                + "\"ball2\":\"3\",\"ball3\":\"30\",\"ball4\":\"1\",\"ball5\":\"22\"}]}");
        // Missing balls throw during parsing, before the delete, so draw 61 survives this call.
        assertThrows(Exception.class, () -> LottoData.saveDraws(7, "{\"data\":[{\"drawNumber\":\"62\"}]}"));
        // Text that is not JSON makes the downloader report nothing and store nothing.
        downloader.saveDraws("not json", listener);
        assertEquals(0, calls);
        List<DrawRecord> draws = dao.getDraws();
        assertEquals(1, draws.size());
        assertEquals(61, (int) draws.get(0).drawNumber);
        assertEquals("2026-02-02", draws.get(0).drawDate);
        // Numbers are stored in ball order, not sorted.
        assertEquals("9,3,30,1,22", draws.get(0).numbers);
    }
}
