package app.sequence;

/**
 * The part class that the facade FlatSequence extends; no caller uses a member of it.
 */
class FlatSequenceBase {
}
