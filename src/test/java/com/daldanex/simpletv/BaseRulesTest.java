/*
 * Checks the rules the jobs rest on: verifyXcAcc against refused accounts, DateUtils day windows
 * and percentages, ParentalUtils, and the Room DAOs for streams, favourites, categories and EPG.
 * setUp calls TestHost.startProcess and keeps the context. Database work runs through the off
 * overloads, which move a Single, a Completable or a plain Action onto an io thread and block
 * until it ends.
 */
package com.daldanex.simpletv;

import android.content.Context;

import androidx.room.EmptyResultSetException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import a.b.iptvplayerbase.Data.BaseDatabase;
import a.b.iptvplayerbase.Data.CategoryDaoAccess;
import a.b.iptvplayerbase.Data.EpgDbDaoAccess;
import a.b.iptvplayerbase.Data.FavoritosDaoAccess;
import a.b.iptvplayerbase.Data.StreamDaoAccess;
import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.Favoritos;
import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.DateUtils;
import a.b.iptvplayerbase.Utils.ParentalUtils;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the jobs rest on: the account check, DateUtils, ParentalUtils and the Room DAO queries. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        context = TestHost.context();
    }

    private static <T> T off(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Wraps a void DAO call in a Completable so it runs on an io thread like the others.
     */
    private static void off(Action action) {
        off(Completable.fromAction(action));
    }

    private static void off(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void accountCheckRefusesWrongPasswordInactiveExpiredAndMissingAccounts() {
        PlayerIptv player = new PlayerIptv(context, BuildConfig.APPLICATION_ID);
        // Each pair must fail the check; putString with null removes the key, so the last pair
        // leaves no account stored.
        String[][] accounts = {{"demo", "wrong"}, {"inactive", "inactive123"}, {"expired", "expired123"}, {null, null}};
        for (String[] account : accounts) {
            TestHost.prefs().edit().putString("xtream_user", account[0]).putString("xtream_password", account[1]).commit();
            // The username is the failure message, null for the last pair.
            assertFalse(account[0], player.verifyXcAcc().blockingGet());
        }
    }

    @Test
    public void dateUtilsDayWindowsAndElapsedPercentages() {
        Calendar calendar = Calendar.getInstance();
        // set leaves the millisecond field from getInstance, so afternoon carries whatever
        // milliseconds the clock had, and clearTime must zero them too.
        calendar.set(2024, Calendar.MAY, 1, 15, 30, 45);
        Date afternoon = calendar.getTime();
        // Kept to prove clearTime and getEnd do not alter the Date they are given.
        long kept = afternoon.getTime();
        Date start = DateUtils.clearTime(afternoon);
        Date end = DateUtils.getEnd(afternoon);
        calendar.setTime(start);
        assertEquals(Arrays.asList(1, 0, 0, 0, 0), Arrays.asList(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)));
        calendar.setTime(end);
        assertEquals(Arrays.asList(1, 23, 59, 59, 999), Arrays.asList(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)));
        assertEquals(kept, afternoon.getTime());
        // setTime with four zeros gives the same instant as clearTime.
        assertEquals(DateUtils.setTime(afternoon, 0, 0, 0, 0), start);
        assertTrue(DateUtils.isSameDay(start, end));
        // One millisecond after the day's end is the next midnight, a different day.
        assertFalse(DateUtils.isSameDay(end, new Date(end.getTime() + 1)));
        // A null date compares as not the same day instead of throwing.
        assertFalse(DateUtils.isSameDay(afternoon, null));

        long now = System.currentTimeMillis();
        long hour = 3600000L;
        // One hour of a two-hour span has passed, giving 50; 49 is accepted as well.
        int half = DateUtils.obterPorcentagemEntreDatas(new Date(now - hour), new Date(now + hour));
        assertTrue(String.valueOf(half), half == 49 || half == 50);
        // Not yet started gives 0, already ended gives 100, and a null start gives 0.
        assertEquals(0, DateUtils.obterPorcentagemEntreDatas(new Date(now + hour), new Date(now + 2 * hour)));
        assertEquals(100, DateUtils.obterPorcentagemEntreDatas(new Date(now - 2 * hour), new Date(now - hour)));
        assertEquals(0, DateUtils.obterPorcentagemEntreDatas(null, new Date(now + hour)));
    }

    @Test
    public void parentalTermsIgnoreCaseAndThePasswordIsUnsetUntilSet() {
        // null has no adult terms, and no password is stored until setParentalPassword runs.
        assertFalse(ParentalUtils.hasAdultTerms(null));
        assertTrue(ParentalUtils.hasAdultTerms("Adult +18"));
        assertTrue(ParentalUtils.hasAdultTerms("XXX Night"));
        assertFalse(ParentalUtils.hasAdultTerms("Kids Club"));
        assertNull(ParentalUtils.getParentalPassword(context));
        ParentalUtils.setParentalPassword(context, "1234");
        assertEquals("1234", ParentalUtils.getParentalPassword(context));
    }

    @Test
    public void streamAndFavouriteQueries() {
        BaseDatabase database = PlayerIptv.getDatabase(context);
        StreamDaoAccess streams = database.streamDaoAccess();
        // Two live streams in category "1" and one movie in "9".
        off(() -> streams.add(Arrays.asList(stream(101, "live", "1"), stream(102, "live", "1"), stream(900, "movie", "9"))));
        assertEquals(Arrays.asList(101, 102), ids(off(streams.obterStreamsPorTipo("live"))));
        assertEquals(Integer.valueOf(900), off(streams.obterStreamPorId("900")).getStreamId());
        // countStreamsInCategory returns a plain value, so it is wrapped in Single.fromCallable to
        // run off the test thread.
        assertEquals(2, off(Single.fromCallable(() -> streams.countStreamsInCategory("1"))).intValue());
        // Removes only live rows; the movie stays, as obterTodos shows.
        off(() -> streams.removeAllByType("live"));
        assertTrue(off(streams.obterStreamsPorTipo("live")).isEmpty());
        assertEquals(Collections.singletonList(900), ids(off(streams.obterTodos())));
        try {
            // A missing row ends the Single with Room's EmptyResultSetException.
            off(streams.obterStreamPorId("101"));
            fail("no such stream");
        } catch (EmptyResultSetException expected) {
        }

        FavoritosDaoAccess favoritos = database.favoritosDaoAccess();
        // Two identical favourites for stream 101 are both kept: hasRecordStreamId counts 2 and
        // the live list has 2 entries.
        off(favoritos.add(Arrays.asList(new Favoritos(favoritos, "A", null, "live", 101),
                new Favoritos(favoritos, "A", null, "live", 101), new Favoritos(favoritos, "M", null, "movie", 900))));
        assertEquals("live", off(favoritos.obterFavorito(101, "live")).getTipo());
        assertEquals(2, off(favoritos.hasRecordStreamId(101)).intValue());
        assertEquals(2, off(favoritos.getAll("live")).size());
        assertEquals(3, off(favoritos.getAll()).size());
        // delete(101) removes both rows for that stream.
        off(favoritos.delete(101));
        assertTrue(off(favoritos.getAll("live")).isEmpty());
        try {
            // obterFavorito matches on type too, so 900, stored as a movie, is not found as live.
            off(favoritos.obterFavorito(900, "live"));
            fail("the favourite is of another type");
        } catch (EmptyResultSetException expected) {
        }
    }

    private static Stream stream(int id, String type, String category) {
        Stream stream = new Stream();
        stream.setStreamId(id);
        stream.setName("S" + id);
        stream.setStreamType(type);
        stream.setCategoryId(category);
        return stream;
    }

    private static List<Integer> ids(List<Stream> streams) {
        return streams.stream().map(Stream::getStreamId).collect(Collectors.toList());
    }

    @Test
    public void categoryOrderAndReplaceAndEpgByChannelByStart() {
        CategoryDaoAccess categories = PlayerIptv.getDatabase(context).categoryDaoAccess();
        // Ids 3, 1 and 2 get 2, 0 and 1 as last constructor argument, which getByType sorts on:
        // News, Sports, Movies; id 7 is a movie category.
        off(() -> categories.insert(Arrays.asList(new Category("3", "Movies", 0, "live", 2),
                new Category("1", "News", 0, "live", 0), new Category("2", "Sports", 0, "live", 1),
                new Category("7", "Films", 0, "movie", 0))));
        // The same id again replaces the row rather than adding one: Sport with 3 now sorts last,
        // giving News, Movies, Sport.
        off(() -> categories.insert(Collections.singletonList(new Category("2", "Sport", 0, "live", 3))));
        assertEquals(Arrays.asList("News", "Movies", "Sport"), names(off(categories.getByType("live"))));
        off(() -> categories.deleteByType("live"));
        assertTrue(off(categories.getByType("live")).isEmpty());
        // Deleting live categories leaves the movie category in place.
        assertEquals(Collections.singletonList("Films"), names(off(categories.getByType("movie"))));

        EpgDbDaoAccess epg = PlayerIptv.getDatabase(context).epgDaoAccess();
        long t = 1714557600000L;
        // Inserted out of start order and across two channels.
        off(() -> epg.insert(Arrays.asList(programme("Late", t + 7200000L, "a"), programme("Other", t, "b"),
                programme("Early", t, "a"), programme("Noon", t + 3600000L, "a"))));
        List<EpgDb> channelA = off(epg.getByChannel("a"));
        // getByChannel keeps channel "a" only and sorts by start: Early at t, Noon at t + 1 h,
        // Late at t + 2 h.
        assertEquals(Arrays.asList("Early", "Noon", "Late"), channelA.stream().map(EpgDb::getTitle).collect(Collectors.toList()));
        assertEquals(new Date(t + 3600000L), channelA.get(1).getStart());
        // Each programme from the helper ends one hour after it starts.
        assertEquals(new Date(t + 7200000L), channelA.get(1).getEnd());
        // deleteAll clears every channel, checked here on "b".
        off(epg::deleteAll);
        assertTrue(off(epg.getByChannel("b")).isEmpty());
    }

    private static List<String> names(List<Category> categories) {
        return categories.stream().map(Category::getCategoryName).collect(Collectors.toList());
    }

    /**
     * Builds a one-hour programme on the given channel.
     */
    private static EpgDb programme(String title, long start, String channel) {
        return new EpgDb(title, new Date(start), new Date(start + 3600000L), "", channel);
    }
}
