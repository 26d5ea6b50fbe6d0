/*
 * Opt-in marker for the experimental time types. Because the level is ERROR, Kotlin code using
 * anything marked with it fails to compile unless it opts in. The marker is kept in class files
 * but not at runtime.
 */
package app.time;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

/**
 * This annotation marks the experimental time API.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
	// These Java targets match the Kotlin list, which adds properties, property getters and
	// setters, and type aliases.
	ElementType.TYPE,
	ElementType.FIELD,
	ElementType.METHOD,
	ElementType.PARAMETER,
	ElementType.CONSTRUCTOR,
	ElementType.LOCAL_VARIABLE,
	ElementType.ANNOTATION_TYPE
})
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {
	AnnotationTarget.CLASS,
	AnnotationTarget.ANNOTATION_CLASS,
	AnnotationTarget.PROPERTY,
	AnnotationTarget.FIELD,
	AnnotationTarget.LOCAL_VARIABLE,
	AnnotationTarget.VALUE_PARAMETER,
	AnnotationTarget.CONSTRUCTOR,
	AnnotationTarget.FUNCTION,
	AnnotationTarget.PROPERTY_GETTER,
	AnnotationTarget.PROPERTY_SETTER,
	AnnotationTarget.TYPEALIAS
})
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin(version = "1.3")
public @interface ExperimentalTime {
}
