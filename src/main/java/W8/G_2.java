package W8;

import k8.W0_2;
import k8.h0_2;

/**
 * Empty static methods that exist only to carry annotations.
 */
public final class G_2 {
    @h0_2(version = "1.1")
    public static void Appendable$annotations() {
    }

    @h0_2(version = "1.1")
    public static void StringBuilder$annotations() {
    }

    @W0_2(markerClass = {k8.r_2.class})
    @h0_2(version = "1.4")
    public static void CharacterCodingException$annotations() {
    }
}
