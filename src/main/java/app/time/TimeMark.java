package app.time;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

/**
 * An abstract representation of a point in time in some time source.
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
public interface TimeMark {

	/**
	 * Returns the length of time that has passed from the instant represented by this time mark to now.
	 */
	long elapsedNow_UwyO8pc();

	/**
	 * Returns a time mark that is the result of shifting this time mark
	 * by the duration of [duration].
	 */
	@NotNull
	TimeMark plus_LRDsOJo(long duration);

	/**
	 * Default implementation returns result of [plus] operation, but for `-duration` argument.
	 *
	 */
	@NotNull
	TimeMark minus_LRDsOJo(long duration);

	/**
	 * Returns `true` if the length of time elapsed from the instant represented by this time mark to now is negative.
	 *
	 * Default implementation returns `this.[elapsedNow]().isNegative()` value.
	 *
	 */
	boolean hasNotPassedNow();

	/**
	 * Returns `true` if the length of time elapsed from the instant represented by this time mark to now is non-negative.
	 *
	 */
	boolean hasPassedNow();

	/**
	 * Bodies of the interface's default methods, for implementing classes to delegate to.
	 */
	final class DefaultImpls {
		public static boolean hasNotPassedNow(@NotNull TimeMark _this) {
			// A mark exactly at now has zero elapsed, which is not negative, so it counts as
			// passed. This check and hasPassedNow always return opposite results.
			return Duration.isNegative_impl(_this.elapsedNow_UwyO8pc());
		}

		public static boolean hasPassedNow(@NotNull TimeMark _this) {
			return !Duration.isNegative_impl(_this.elapsedNow_UwyO8pc());
		}

		@NotNull
		public static TimeMark minus_LRDsOJo(@NotNull TimeMark _this, long duration) {
			// Negates the duration and defers to plus, so plus must accept negative durations.
			return _this.plus_LRDsOJo(Duration.unaryMinus_UwyO8pc(duration));
		}

		@NotNull
		public static TimeMark plus_LRDsOJo(@NotNull TimeMark _this, long duration) {
			// Wraps _this in an OffsetTimeMark rather than computing a new reading.
			return new OffsetTimeMark(_this, duration, null);
		}
	}
}
