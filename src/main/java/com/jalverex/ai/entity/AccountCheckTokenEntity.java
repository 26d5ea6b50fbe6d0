/*
 * Account-API answer to a token check that carries only the inherited status.
 */
package com.jalverex.ai.entity;

public class AccountCheckTokenEntity extends BaseAccountEntity {
}
