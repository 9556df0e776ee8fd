package a.b.iptvplayerbase.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers in the device's time zone. "Now" is the current system time of each call.
 */
public class DateUtils {

    /**
     * The start of the given date's day (00:00:00.000).
     */
    public static Date clearTime(Date date) {
        return setTime(date, 0, 0, 0, 0);
    }

    /**
     * The last millisecond of the given date's day (23:59:59.999).
     */
    public static Date getEnd(Date date) {
        return setTime(date, 23, 59, 59, 999);
    }

    /**
     * Now minus the given number of days, time of day kept.
     */
    public static Date subtrairDiasDataAtual(int days) {
        return somarDiasDataAtual(-days);
    }

    /**
     * Now plus the given number of days, time of day kept.
     */
    public static Date somarDiasDataAtual(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Now plus the given number of milliseconds.
     */
    public static Date somarMilisegundosDataAtual(long milliseconds) {
        return new Date(System.currentTimeMillis() + milliseconds);
    }

    /**
     * How much of [start, end] has passed now, in whole percent: 0 before start (or with a null
     * date), 100 from end on, in between rounded down.
     */
    public static int obterPorcentagemEntreDatas(Date start, Date end) {
        if (start == null || end == null) return 0;
        long now = System.currentTimeMillis();
        if (now <= start.getTime()) return 0;
        if (now >= end.getTime()) return 100;
        long total = end.getTime() - start.getTime();
        int percent = (int) ((now - start.getTime()) * 100L / total);
        return Math.max(0, Math.min(100, percent));
    }

    /**
     * Whether both dates fall on the same calendar day; false when either is null.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) return false;
        Calendar calendarFirst = Calendar.getInstance();
        calendarFirst.setTime(first);
        Calendar calendarSecond = Calendar.getInstance();
        calendarSecond.setTime(second);
        return calendarFirst.get(Calendar.YEAR) == calendarSecond.get(Calendar.YEAR)
                && calendarFirst.get(Calendar.DAY_OF_YEAR) == calendarSecond.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A new date on the given date's day at the given time; the given date is not changed.
     */
    public static Date setTime(Date date, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }
}
