package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderBean;

/**
 * WeChat pay order reply: the same shape as PayOrderBean (data.key holds the pay request).
 */
public class PayOrderWXBean extends PayOrderBean {
}
