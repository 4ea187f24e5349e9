/*
 * Keeps one process-wide offset between a server clock and the local clock, and applies it to
 * local time to produce server-aligned Date, Calendar and millisecond values. setServerTime stores
 * the offset, and every reader goes through delta. delta yields 0 until a positive server time has
 * been set, so callers get plain local time before then.
 */
package com.qualerel.utils.date;

import com.qualerel.utils.LogCat;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 时间获取器,用于获取服务器上的时间,避免由于本地时间不准确,导致一些逻辑上的问题. <b>Get started</b>
 * <ul>
 * <li><b>获取时间</b><br/>
 * <pre>
 * {@code 
 * Date currentServerTime = DateGetter.getInstance().get();
 * }
 * </pre> <br/>
 * <li><b>设置时间</b><br/>
 * 每次通讯包获取时,把服务器时间设置一次即可<br/>
 * <pre>
 * {@code
 * DateGetter.getInstance().setServerTime(System.currentTimeMillis());
 * }
 * </pre>
 * </ul>
 */

public final class DateGetter {

    /**
     * The holder class creates the instance on first use of getInstance.
     */
    private static class Singleton {
        private static final DateGetter GETTER = new DateGetter();
    }

    public static DateGetter getInstance() {
        return Singleton.GETTER;
    }

    private long mDelta = -1; // 服务器与本地时间差

    private long mLastServerTime = -1; // 服务器时间

    private boolean ensureValid() {
        return mLastServerTime > 0;
    }

    private DateGetter() {
    }

    public Calendar calendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis());
        return cal;
    }

    public long delta() {
        if (ensureValid()) {
            return mDelta;
        }
        return 0;
    }

    /**
     * @return 获取当前的服务器时间
     */
    public Date get() {
        return get(System.currentTimeMillis());
    }

    /**
     * @param current 当前时间
     * @return 获取当前时间的服务器时间
     */
    public Date get(long current) {
        return new Date(current + delta());
    }

    /**
     * 设置服务器时间
     * 
     * @param current 当前的服务器CurrentTimeMillis(亦即new Date().getTime())
     */
    public void setServerTime(long current) {
        mLastServerTime = current;
        // The offset is fixed at this moment: a server time of 1000500 set when local time is
        // 1000000 gives 500, and get(2000000) then returns 2000500.
        mDelta = mLastServerTime - System.currentTimeMillis();
        LogCat.printf("DateGetter", "Got server-time {%s} , local-time {%s} , delta {%s} ",
                mLastServerTime,
                System.currentTimeMillis(), mDelta);
    }

    public long timeMillis() {
        return System.currentTimeMillis() + delta();
    }

}
