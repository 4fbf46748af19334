/*
 * Carries one stored winners row; winners is the JSON text as saved, and callers parse it, e.g.
 * for div1Winners.
 */
package app.data.lotto;

/**
 * A row of PowerballWinners. winners holds the draw's details as JSON text.
 */
public class WinnerRecord {

    public Integer gameNumber;
    public Integer drawNumber;
    public String winners;

    public WinnerRecord(int gameNumber, int drawNumber, String winners) {
        this.gameNumber = gameNumber;
        this.drawNumber = drawNumber;
        this.winners = winners;
    }
}
