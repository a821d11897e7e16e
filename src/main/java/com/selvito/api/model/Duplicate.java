/*
 * Three constants, email, Facebook and Twitter, that CurrentUserType collects as its set of
 * duplicates.
 */
package com.selvito.api.model;

public enum Duplicate {

    EMAIL, FACEBOOK, TWITTER

}
