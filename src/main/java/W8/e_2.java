package W8;

/**
 * The part class that the facade c_2 extends; no caller uses a member of it.
 */
class e_2 {
}
