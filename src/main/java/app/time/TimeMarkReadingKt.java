/*
 * Holds only an empty annotations method and no state.
 */
package app.time;

public final class TimeMarkReadingKt {

	public static void ValueTimeMarkReading$annotations() {
	}
}
