package app.time;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * A duration held as a long count of nanoseconds, with the static helpers that TimeMark and
 * TestTimeSource call (the members of Kotlin's own Duration have names Java can't write).
 */
public final class Duration {
	private Duration() {
	}

	public static boolean isNegative_impl(long duration) {
		return duration < 0;
	}

	public static long unaryMinus_UwyO8pc(long duration) {
		return -duration;
	}

	/**
	 * Saturates at Long.MIN_VALUE and Long.MAX_VALUE, the values TestTimeSource checks for.
	 */
	public static long toLong_impl(long duration, DurationUnit unit) {
		return DurationUnitKt.toTimeUnit(unit).convert(duration, TimeUnit.NANOSECONDS);
	}

	public static double toDouble_impl(long duration, DurationUnit unit) {
		return (double) duration / DurationUnitKt.toTimeUnit(unit).toNanos(1);
	}

	public static String toString_impl(long duration) {
		return duration + AbstractTimeSource.shortName(DurationUnit.NANOSECONDS);
	}
}
