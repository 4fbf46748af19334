/*
 * Runs the app once under Robolectric against a local results server. The order of steps matters:
 * the static ResultsDownloader.baseUrl must point at the server before MainActivity is built, and
 * the list's holders stay empty until the main looper has been pumped. The loop ends when the
 * first holder appears or the tries run out.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.results.ResultsDownloader;

import com.applab.dailylotto.za.R;
import com.applab.lotto.MainActivity;

import lottosite.ResultsSiteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): serves the stand-in results site on 127.0.0.1, points the app at it,
 * starts MainActivity under Robolectric, lets the first download finish, prints each row of the
 * results screen and writes target/start-screen.png. Run by `mvn -Pstart test`, never by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so the real address is read back through
        // baseUrl().
        ResultsSiteServer server = ResultsSiteServer.start(0);
        try {
            ResultsDownloader.baseUrl = server.baseUrl();
            System.out.println("Results site stand-in at " + server.baseUrl());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            // Tries at most 500 rounds of idle plus a 20 ms sleep, about 10 s of sleeping. If no
            // row ever appears, it prints 0 rows and still writes the screenshot.
            for (int i = 0; i < 500 && list.holders.isEmpty(); i++) {
                // Runs the tasks queued on the main looper, such as updates posted from background
                // threads; the sleep gives those threads time to finish.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println(list.holders.size() + " rows:");
            for (RecyclerView.ViewHolder holder : list.holders) {
                TextView header = holder.itemView.findViewById(R.id.resultHeader);
                TextView numbers = holder.itemView.findViewById(R.id.resultNumbers);
                // Newlines in the header become spaces, so each row prints as one line.
                System.out.println(header.getText().toString().replace('\n', ' ') + " | " + numbers.getText());
            }
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; native graphics mode makes draw()
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new android.graphics.Canvas(bitmap));
            File png = new File("target/start-screen.png");
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
