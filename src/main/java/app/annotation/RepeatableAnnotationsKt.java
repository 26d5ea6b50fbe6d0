/*
 * Holds one empty static method annotated with SinceKotlin version 1.6.
 */
package app.annotation;

import kotlin.SinceKotlin;

public final class RepeatableAnnotationsKt {

    @SinceKotlin(version = "1.6")
    public static void jvmRepeatableAnnotations() {
    }
}
