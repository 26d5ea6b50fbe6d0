/*
 * Latest-version answer that carries only the inherited code and message.
 */
package com.jalverex.ai.entity;

public class VersionControlLatestVersionEntity extends BaseEntity {
}
