/*
 * Single-method callback that receives one item of type T through onVipChange.
 */
package com.billing.pay.db;

public interface VipChangeListener<T> {
    void onVipChange(T item);
}
