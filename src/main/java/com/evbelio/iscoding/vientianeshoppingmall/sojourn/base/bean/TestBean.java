/*
 * Declares an empty public class with no fields, no methods and only the default constructor.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class TestBean {
}
