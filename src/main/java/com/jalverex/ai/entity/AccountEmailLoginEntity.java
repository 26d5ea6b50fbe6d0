/*
 * Account-API answer to an email login: the inherited status plus a nested Data with the user's
 * id, nickname, email, phone, token and avatar. There are no setters or constructors, so only the
 * parser that builds the object fills these fields.
 */
package com.jalverex.ai.entity;

public class AccountEmailLoginEntity extends BaseAccountEntity {

    /**
     * Stays null unless the parsed answer included data, so check it before reading.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The logged-in user; the other login answers share it.
     */
    public static class Data {
        private String uid;
        private String nick;
        private String email;
        private String phone;
        private String token;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
