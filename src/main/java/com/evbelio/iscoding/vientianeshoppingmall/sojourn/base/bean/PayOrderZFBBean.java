package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

/**
 * Alipay order reply: the same shape as order.adapter.PayOrderZFBBean (data.key is the order string).
 */
public class PayOrderZFBBean extends com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderZFBBean {
}
