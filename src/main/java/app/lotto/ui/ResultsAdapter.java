/*
 * Binds each draw number in results to a row built from the shared database: a header with date
 * and draw number, the drawn balls, and a collapsible panel of division winners and payouts. Every
 * lookup uses gameId, which starts at 7 and is also read by the share and expand listeners that
 * each bind attaches. expandedIds keeps track of which draws are open across rebinds, and
 * expandedStates, when set, marks ball numbers to highlight in red.
 */
package app.lotto.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.db.LottoDatabase;
import app.data.lotto.DrawRecord;
import app.data.lotto.LotteryDao;
import app.data.lotto.WinnerRecord;

import com.applab.dailylotto.za.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Adapter for the results list
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder> {
    /**
     * Game used for every cache lookup and, through ShareClickListener, to pick the shared title.
     */
    public int gameId;
    /**
     * Draw numbers, one per row; bindResults replaces this list, and getItemCount reports its
     * size.
     */
    public List<Integer> results;
    public final PowerballResultsFragment.OnPowerballResultsListener listener;
    /**
     * Indexed by ball number minus one, so a true entry 16 colours ball 17 red. Null turns
     * highlighting off.
     */
    public boolean[] expandedStates;
    /**
     * Draw numbers whose details panel is open; ExpandToggleListener adds and removes them.
     */
    public Set<Integer> expandedIds;

    public ResultsAdapter(PowerballResultsFragment.OnPowerballResultsListener listener) {
        this.gameId = 7;
        this.results = new ArrayList();
        this.listener = listener;
        this.expandedIds = new HashSet();
        this.expandedStates = null;
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        holder.boundGameId = gameId;
        LotteryDao dao = (LotteryDao) LottoDatabase.instance.resultsCache();
        // The row's draw number picks the record, and the header text and the listeners attached
        // below all come from it.
        DrawRecord drawRecord = dao.getDraw(gameId, results.get(position));
        String summary = String.format("%s  Draw %d", drawRecord.drawDate, drawRecord.drawNumber);

        TextView header = holder.view.findViewById(R.id.resultHeader);
        header.setText("DAILY LOTTO\n" + summary);
        header.setOnClickListener(new ResultHeaderClickListener(this));

        // The numbers in drawn order; in search results the selected ones stand out.
        SpannableStringBuilder numbers = new SpannableStringBuilder();
        // Example: "3, 17, 25" becomes "3  17  25"; each ball is trimmed before it is appended and
        // before it is parsed for the highlight lookup.
        for (String ball : drawRecord.numbers.split(",")) {
            if (numbers.length() > 0) numbers.append("  ");
            int start = numbers.length();
            numbers.append(ball.trim());
            // The index is the ball value minus one, so each ball must parse as an integer and the
            // array must be long enough for the highest ball.
            if (expandedStates != null && expandedStates[Integer.parseInt(ball.trim()) - 1]) {
                numbers.setSpan(new ForegroundColorSpan(Color.RED), start, numbers.length(), 0);
            }
        }
        TextView numbersView = holder.view.findViewById(R.id.resultNumbers);
        numbersView.setText(numbers);
        holder.view.findViewById(R.id.resultShare).setOnClickListener(new ShareClickListener(this, holder, numbersView, summary));

        // Filled whenever the winners are stored, as ExpandToggleListener rebinds the row before
        // it records the draw as expanded.
        LinearLayout details = holder.view.findViewById(R.id.resultDetails);
        // Visibility is set on every bind because a recycled holder may carry another draw's
        // state.
        details.setVisibility(expandedIds.contains(drawRecord.drawNumber) ? View.VISIBLE : View.GONE);
        WinnerRecord winner = dao.getDrawResult(gameId, drawRecord.drawNumber);
        StringBuilder text = new StringBuilder();
        if (winner == null) {
            text.append("Winners not downloaded yet");
        } else {
            JSONObject data = null;
            // A parse failure leaves data null; the helpers below then catch the resulting failure
            // and show "-".
            try { data = new JSONObject(winner.winners); } catch (Exception e) { e.printStackTrace(); }
            // Four divisions are read, from keys div1Winners to div4Winners and div1Payout to
            // div4Payout.
            for (int division = 1; division <= 4; division++) {
                text.append(String.format("Division %d: %s winners, payout %s\n", division,
                        getStringOrDash(data, "div" + division + "Winners"), formatCurrency(data, "div" + division + "Payout")));
            }
            text.append("Total sales: ").append(formatCurrency(data, "totalSales"));
        }
        ((TextView) holder.view.findViewById(R.id.resultWinners)).setText(text);
        // Each bind attaches a new listener with this position and holder, so a click acts on the
        // draw the row now shows.
        holder.view.setOnClickListener(new ExpandToggleListener(this, details, drawRecord, holder, position));
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public Integer boundGameId;
        public final View view;

        public ResultViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }

        // Debug description of the holder's position and recycling state.
        @Override
        public String toString() {
            String className = ResultViewHolder.class.isAnonymousClass() ? "ViewHolder" : ResultViewHolder.class.getSimpleName();
            StringBuilder builder = new StringBuilder(className + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " id=" + mItemId + ", oldPos=" + mOldPosition + ", pLpos:" + mPreLayoutPosition);
            if (isScrap()) {
                builder.append(" scrap ");
                builder.append(mInChangeScrap ? "[changeScrap]" : "[attachedScrap]");
            }
            if (isInvalid()) {
                builder.append(" invalid");
            }
            if (!isBound()) {
                builder.append(" unbound");
            }
            if (needsUpdate()) {
                builder.append(" update");
            }
            if (isRemoved()) {
                builder.append(" removed");
            }
            if (shouldIgnore()) {
                builder.append(" ignored");
            }
            if (isTmpDetached()) {
                builder.append(" tmpDetached");
            }
            if (!isRecyclable()) {
                builder.append(" not recyclable(" + mIsRecyclableCount + ")");
            }
            // The adapter position counts as undefined when its unknown-position flag is set or
            // the holder is invalid.
            if ((mFlags & FLAG_ADAPTER_POSITION_UNKNOWN) != 0 || isInvalid()) {
                builder.append(" undefined adapter position");
            }
            if (itemView.getParent() == null) {
                builder.append(" no parent");
            }
            return builder.append("}").toString();
        }
    }

    /**
     * Returns the key's string value, or "-" on any failure, including a null object or a missing
     * key.
     */
    public static String getStringOrDash(JSONObject data, String key) {
        try {
            return data.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    public static String formatCurrency(JSONObject data, String key) {
        try {
            // Example: "1234567.5" becomes "R1,234,567.50"; a value that is missing or not a
            // number gives "-".
            double value = Double.parseDouble(data.getString(key));
            return "R" + new DecimalFormat("###,###,##0.00").format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }
}
