package app.time;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Parent of MonotonicTimeSource; gives the unit suffix for TestTimeSource's overflow message.
 */
public class AbstractTimeSource {
	public static String shortName(DurationUnit unit) {
		return DurationUnitKt.shortName(unit);
	}
}
