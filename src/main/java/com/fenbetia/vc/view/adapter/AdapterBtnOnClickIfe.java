/*
 * Row-click callback; each adapter here passes the clicked row position as the key.
 */
package com.fenbetia.vc.view.adapter;

public interface AdapterBtnOnClickIfe {
    void onClick(Object key);
}
