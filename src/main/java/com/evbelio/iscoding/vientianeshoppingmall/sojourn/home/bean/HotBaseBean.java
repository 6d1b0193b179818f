/*
 * Declares an empty class that has no fields, methods or nested types.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

public class HotBaseBean {
}
