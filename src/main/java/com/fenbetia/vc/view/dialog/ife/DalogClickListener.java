/*
 * Callbacks a dialog invokes on cancel, or on confirm with a value.
 */
package com.fenbetia.vc.view.dialog.ife;

public interface DalogClickListener {
    public  void onCancel();

    public  void onConfirm(Object object);

}
