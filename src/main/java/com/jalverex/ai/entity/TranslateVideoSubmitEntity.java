/*
 * Video translation submit answer that carries only the inherited code and message.
 */
package com.jalverex.ai.entity;

public class TranslateVideoSubmitEntity extends BaseEntity {
}
