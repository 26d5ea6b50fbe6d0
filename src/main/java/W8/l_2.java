/*
 * Extends the index-addressable MatchGroup collection with lookup by String key, which may return
 * null.
 */
package W8;

import kotlin.SinceKotlin;
import kotlin.text.MatchGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 这是命名表
 */
@SinceKotlin(version = "1.1")
public interface l_2 extends k_2 {
    @Nullable
    MatchGroup get(@NotNull String key);
}
