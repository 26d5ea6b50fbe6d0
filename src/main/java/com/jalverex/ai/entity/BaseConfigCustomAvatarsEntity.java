/*
 * Data-API answer whose data is a bare list of strings.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class BaseConfigCustomAvatarsEntity extends BaseEntity {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
