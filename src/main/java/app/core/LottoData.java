/*
 * Turns downloaded text into stored draws. readBody gets a response body as a string, unzipping it
 * when it is gzip, and saveDraws parses that string and swaps it in for the stored draws through
 * the LotteryDao behind database. database has to be set before saveDraws runs; MainActivity and
 * the tests set it together with LottoDatabase.instance.
 */
package app.core;

import app.data.db.LottoDatabase;
import app.data.lotto.DrawRecord;
import app.data.lotto.LotteryDao;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class LottoData {

    /** The same database as LottoDatabase.instance. */
    public static LottoDatabase database;

    /**
     * Reads the whole body as UTF-8 text and closes it. A gzip body (the requests ask for gzip, so
     * the client leaves it zipped) is unzipped, known by its magic bytes 1f 8b.
     */
    public static String readBody(InputStream body) throws IOException {
        InputStream in = new BufferedInputStream(body);
        // Marking two bytes lets reset go back after peeking at the header, so a plain body is
        // still read from its first byte.
        in.mark(2);
        // The second byte is read only when the first is 0x1f; either way reset rewinds to the
        // start.
        boolean gzip = in.read() == 0x1f && in.read() == 0x8b;
        in.reset();
        if (gzip) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * Replaces the stored draws with the downloaded list {"data":[{"drawNumber":"1234",
     * "drawDate":"2026-12-14","ball1":"3",...,"ball5":"20"},...]}; numbers are ball1..ball5 joined
     * by commas. The whole text is parsed first, so a text that does not parse throws before
     * anything is deleted.
     */
    public static void saveDraws(Integer gameIndex, String text) throws Exception {
        JSONArray data = new JSONObject(text).getJSONArray("data");
        List<DrawRecord> draws = new ArrayList<>();
        for (int index = 0; index < data.length(); index += 1) {
            JSONObject draw = data.getJSONObject(index);
            StringBuilder numbers = new StringBuilder(draw.getString("ball1"));
            for (int ball = 2; ball <= 5; ball += 1) {
                numbers.append(',').append(draw.getString("ball" + ball));
            }
            // Integer.valueOf throws on a non-numeric drawNumber, which also happens before any
            // delete.
            draws.add(new DrawRecord(gameIndex, Integer.valueOf(draw.getString("drawNumber")),
                    draw.getString("drawDate"), numbers.toString()));
        }
        // The cast holds because AppDatabase_Impl's resultsCache returns a LotteryDao.
        LotteryDao dao = (LotteryDao) database.resultsCache();
        dao.deleteDraws();
        for (DrawRecord draw : draws) {
            dao.insertDraw(draw);
        }
    }
}
