/*
 * Manual clock whose reading is the public reading field, in nanoseconds. plusAssign_LRDsOJo moves
 * it by a duration and throws IllegalStateException rather than letting the long wrap.
 */
package app.time;

import kotlin.SinceKotlin;
import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;

/**
 * Time source that can be advanced manually.
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
public final class TestTimeSource extends AbstractLongTimeSource {
	public long reading;

	public TestTimeSource() {
		super(DurationUnit.NANOSECONDS);
	}


	@Override
	public long read() {
		return this.reading;
	}

	public final void throwOverflow(long duration) {
		throw new IllegalStateException("TestTimeSource will overflow if its reading " + this.reading + AbstractTimeSource.shortName(getUnit()) + " is advanced by " + Duration.toString_impl(duration) + ".");
	}

	public final void plusAssign_LRDsOJo(long duration) {
		long adjustment = Duration.toLong_impl(duration, getUnit());
		long newReading;

		// An adjustment equal to Long.MIN_VALUE or Long.MAX_VALUE takes the double path, where any
		// total outside about ±9.22e18, the long range, throws.
		if ((adjustment != Long.MIN_VALUE) && (adjustment != Long.MAX_VALUE)) {
			long current = this.reading;
			newReading = current + adjustment;

			// same-signed operands with a result of the other sign mean the long overflowed
			if (((adjustment ^ current) >= 0) && ((current ^ newReading) < 0)) {
				throwOverflow(duration);
			}
		} else {
			double durationInUnit = Duration.toDouble_impl(duration, getUnit());
			double total = this.reading + durationInUnit;

			if ((total > 9.223372036854776E18) || (total < -9.223372036854776E18)) {
				throwOverflow(duration);
			}

			newReading = (long) total;
		}
		this.reading = newReading;
	}
}
