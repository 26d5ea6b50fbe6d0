/*
 * Final time source that adds nothing to AbstractTimeSource.
 */
package app.time;

public final class MonotonicTimeSource extends AbstractTimeSource {
}
