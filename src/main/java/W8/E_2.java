package W8;

/**
 * The part class that the facade s_2 extends; no caller uses a member of it.
 */
class E_2 {
}
