/*
 * Turns stored draw records into summaries with parsed main numbers. loadDraws reads every row
 * through the results cache and keeps each record's date and draw number. It then parses the
 * comma-separated numbers text into an int array, or leaves the array null when the text fails the
 * checks.
 */
package app.data.lotto;

import app.core.LottoData;

import java.util.ArrayList;
import java.util.List;

public class DrawSummary {

    public String drawDate;
    public Integer drawNumber;
    /**
     * Null when the stored text was rejected; otherwise it holds exactly five values, each from 1
     * to 36.
     */
    public int[] numbers;

    public DrawSummary(String drawDate, Integer drawNumber, int[] numbers) {
        this.drawDate = drawDate;
        this.drawNumber = drawNumber;
        this.numbers = numbers;
    }

    public static List<DrawSummary> loadDraws() {
        ResultsCache cache = LottoData.database.resultsCache();
        // The cache is cast to LotteryDao to reach getDraws, and the summaries keep the order that
        // getDraws returns.
        List<DrawRecord> drawRecords = ((LotteryDao) cache).getDraws();
        List<DrawSummary> draws = new ArrayList<>();
        for (DrawRecord drawRecord : drawRecords) {
            String drawDate = drawRecord.drawDate;
            Integer drawNumber = drawRecord.drawNumber;
            String[] numberItems = drawRecord.numbers.split(",");
            List<Integer> numbersList = new ArrayList<>();
            int[] numbers = null;
            // Fewer than five items gives null numbers, and items after the fifth are ignored. For
            // example, "3,14,22,30,36,7" gives [3, 14, 22, 30, 36].
            if (numberItems.length >= 5) {
                boolean valid = true;
                int count = 5;
                for (int index = 0; index < count; index += 1) {
                    String numberItem = numberItems[index];
                    try {
                        // Items are not trimmed, so " 14" throws and marks the whole draw invalid.
                        // Any value outside 1 to 36 does the same; for example, "3,14,40,1,2"
                        // gives null.
                        int number = Integer.parseInt(numberItem);
                        if ((number < 1) || (number > 36)) {
                            valid = false;
                            break;
                        }
                        numbersList.add(number);
                    } catch (Exception e) {
                        valid = false;
                        break;
                    }
                }
                if (valid) {
                    numbers = new int[numbersList.size()];
                    for (int index = 0; index < numbers.length; index += 1) {
                        numbers[index] = numbersList.get(index);
                    }
                }
            }
            // A record whose numbers were rejected is still listed, with numbers set to null.
            DrawSummary drawSummary = new DrawSummary(drawDate, drawNumber, numbers);
            draws.add(drawSummary);
        }
        return draws;
    }
}
