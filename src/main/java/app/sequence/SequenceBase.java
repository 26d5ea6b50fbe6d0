package app.sequence;

/**
 * The part class that the facade ArraySequence extends; no caller uses a member of it.
 */
class SequenceBase {
}
