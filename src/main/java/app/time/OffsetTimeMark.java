/*
 * A TimeMark that wraps another mark plus a nanosecond adjustment; its elapsed time is the wrapped
 * mark's minus the adjustment, and minus, hasPassedNow and hasNotPassedNow are delegated to
 * TimeMark.DefaultImpls.
 */
package app.time;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The time mark that TimeMark's default plus returns: another mark shifted by a duration.
 */
@ExperimentalTime
public final class OffsetTimeMark implements TimeMark {
	public final TimeMark mark;
	public final long adjustment;

	public OffsetTimeMark(TimeMark mark, long adjustment, DefaultConstructorMarker marker) {
		this.mark = mark;
		this.adjustment = adjustment;
	}

	@Override
	public long elapsedNow_UwyO8pc() {
		// A mark shifted 5 s ahead reports 5 s less: wrapped elapsed 8 s minus an adjustment of 5
		// s (held in nanoseconds) gives 3 s.
		return mark.elapsedNow_UwyO8pc() - adjustment;
	}

	@Override
	public TimeMark plus_LRDsOJo(long duration) {
		// Shifts add into one adjustment over the same wrapped mark, so plus(2 s) then plus(3 s)
		// gives one offset mark with adjustment 5 s, not a chain of marks.
		return new OffsetTimeMark(mark, adjustment + duration, null);
	}

	@Override
	public TimeMark minus_LRDsOJo(long duration) {
		return DefaultImpls.minus_LRDsOJo(this, duration);
	}

	@Override
	public boolean hasNotPassedNow() {
		return DefaultImpls.hasNotPassedNow(this);
	}

	@Override
	public boolean hasPassedNow() {
		return DefaultImpls.hasPassedNow(this);
	}
}
