package app.data.lotto;

/**
 * The stored draws and winners, as the database hands them out. LotteryDao implements it.
 */
public interface ResultsCache {
}
