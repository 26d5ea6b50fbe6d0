package W8;

import k8.h0_2;

/**
 * 这是命名表
 */
@h0_2(version = "1.1")
public interface l_2 extends k_2 {
    /**
     * Adds lookup by string key alongside index lookup from k_2.
     */
    @v9.m_2
    j_2 get(@v9.l_2 String key);
}
