package W8;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.MatchGroup;

import org.jetbrains.annotations.Nullable;

/**
 * A collection of MatchGroup that also allows lookup by int index.
 */
public interface k_2 extends Collection<MatchGroup>, KMappedMarker {
    @Nullable
    MatchGroup get(int index);
}
