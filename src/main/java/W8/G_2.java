/*
 * Declares three empty static methods whose only content is their Kotlin SinceKotlin and
 * WasExperimental annotations, which carry version strings.
 */
package W8;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public final class G_2 {
    @SinceKotlin(version = "1.1")
    public static void Appendable$annotations() {
    }

    @SinceKotlin(version = "1.1")
    public static void StringBuilder$annotations() {
    }

    @WasExperimental(markerClass = {kotlin.ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.4")
    public static void CharacterCodingException$annotations() {
    }
}
