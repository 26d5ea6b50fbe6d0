package app.meta;

/**
 * Marks a class or constructor, as on NamedModel; it carries no values.
 */
public @interface MarkerAnnotation {
}
