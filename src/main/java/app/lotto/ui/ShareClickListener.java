/*
 * Shares one result row as plain text through the system chooser, built from the game name, the
 * numbers the row shows and its date and draw summary.
 */
package app.lotto.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

public class ShareClickListener implements View.OnClickListener {
    public final ResultsAdapter adapter;
    public final ResultsAdapter.ResultViewHolder holder;
    public final TextView numbersView;
    public final String summary;

    public ShareClickListener(
            ResultsAdapter adapter,
            ResultsAdapter.ResultViewHolder holder,
            TextView numbersView,
            String summary) {
        this.adapter = adapter;
        this.holder = holder;
        this.numbersView = numbersView;
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        Context context = this.holder.view.getContext();
        // Without a context there is nothing to start the chooser from, so the click is dropped.
        if (context == null) {
            return;
        }
        String[] gameNames = {"PowerBall", "PowerBall Plus", "LOTTO", "LOTTO PLUS 1", "LOTTO PLUS 2", "", "", "DAILY LOTTO"};
        // The adapter's gameId indexes this array, so the default of 7 gives "DAILY LOTTO
        // Results".
        String formattedTitle = String.format("%s Results", gameNames[this.adapter.gameId]);

        Object[] objArr = new Object[3];
        objArr[0] = formattedTitle;
        objArr[1] = this.numbersView.getText();
        objArr[2] = this.summary;
        // Three lines: the title, the numbers with their two-space gaps, then the summary;
        // formatting turns the styled numbers into a plain string.
        String formattedTitle2 = String.format("%s\n%s\n%s", objArr);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, formattedTitle);
        share.putExtra(Intent.EXTRA_TEXT, formattedTitle2);
        context.startActivity(Intent.createChooser(share, "Choose sharing method"));
    }
}
