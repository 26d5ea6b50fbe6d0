/*
 * Final subclass of FlatSequenceBase that adds no members of its own.
 */
package app.sequence;

public final class FlatSequence extends FlatSequenceBase {

}
