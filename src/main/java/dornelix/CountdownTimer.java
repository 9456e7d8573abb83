/*
 * Measures wall-clock time since construction or the last reset, converts it to the chosen unit
 * and reports expiry once it is above the limit. The start time is the only mutable state. It is
 * set by the constructor and by reset, and read by getElapsed.
 */
package dornelix;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * [Countdown] 的預設實作，依時間單位換算已經過的時間後與上限比對。
 *
 * 採用 [TimeUnit] 進行秒與分鐘的換算。
 */
public final class CountdownTimer implements Countdown {

    public CountdownTimer(int limit, CountdownUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.limit = limit;
        this.unit = unit;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * 超時上限（依 [unit] 單位）；經過時間大於此值即視為超時。
     */
    public final int limit;
    public final CountdownUnit unit;
    public long startTime;

    @Override
    public boolean isExpired() {
        // The comparison is strict. With a limit of 5 seconds, 5.9 s elapsed truncates to 5 and is
        // not expired yet; at 6.0 s it is.
        return this.limit < getElapsed();
    }

    /**
     * 計算自建立或上次重置以來經過的時間，換算成指定單位。
     *
     * @return 經過的時間（依 [unit] 單位）。
     */
    public final long getElapsed() {
        long nowMillis = System.currentTimeMillis() - this.startTime;
        long result;
        switch (this.unit) {
            case SECONDS:
                // TimeUnit conversion truncates, so 119999 ms gives 1 in MINUTES mode and 119 in
                // SECONDS mode.
                result = TimeUnit.MILLISECONDS.toSeconds(nowMillis);
                break;
            case MINUTES:
                result = TimeUnit.MILLISECONDS.toMinutes(nowMillis);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * 重置計時起點，開始新的計時區間。
     */
    @Override
    public void reset() {
        this.startTime = System.currentTimeMillis();
    }
}
