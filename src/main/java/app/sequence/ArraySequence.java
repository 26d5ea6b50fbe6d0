/*
 * Final subclass of SequenceBase that adds no members of its own.
 */
package app.sequence;

public final class ArraySequence extends SequenceBase {

}
