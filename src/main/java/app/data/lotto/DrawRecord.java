/*
 * Carries one stored draw between LotteryDao and its callers; numbers keeps ball order as
 * downloaded, e.g. "9,3,30,1,22", not sorted.
 */
package app.data.lotto;

/**
 * A row of PowerballDraw. numbers holds the balls in draw order, joined by commas.
 */
public class DrawRecord {

    public Integer gameNumber;
    public Integer drawNumber;
    public String drawDate;
    public String numbers;

    public DrawRecord(Integer gameNumber, Integer drawNumber, String drawDate, String numbers) {
        this.gameNumber = gameNumber;
        this.drawNumber = drawNumber;
        this.drawDate = drawDate;
        this.numbers = numbers;
    }
}
