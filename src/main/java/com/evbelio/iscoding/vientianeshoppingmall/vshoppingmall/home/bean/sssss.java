/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class sssss {
}
