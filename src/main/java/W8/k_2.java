package W8;

import java.util.Collection;

/**
 * A collection of j_2 that also allows lookup by int index.
 */
public interface k_2 extends Collection<j_2>, J8.a_2 {
    @v9.m_2
    j_2 get(int index);
}
