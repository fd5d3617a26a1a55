/*
 * Asks the user to choose between the photo album and the camera, and reports the choice as ALBUM
 * or CAMERA to the PhotoCameraOnClickListener given at construction. The dialog dismisses itself
 * after either choice. The close button runs canceleOnClickListener, which by default just
 * dismisses but can be replaced through setCanceleOnClickListener.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbetia.vc.R;

public class PhotoCameraDialog extends Dialog {
    private ImageView btn_close;
    private LinearLayout btn_select_xc, btn_select_zxj;
    /**
     * The values passed to onSelect: 1 for the album row, 2 for the camera row.
     */
    public static final int ALBUM = 1;
    public static final int CAMERA = 2;
    private PhotoCameraOnClickListener listener;
    private CanceleOnClickListener canceleOnClickListener;

    public PhotoCameraDialog(Context context, PhotoCameraOnClickListener listener) {
        super(context);
        this.listener= listener;

        // Default close action, used unless setCanceleOnClickListener replaces it.
        canceleOnClickListener=()->dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_camera);
        initView();
        initListener();
    }

    private void initView() {
        btn_close = findViewById(R.id.btn_close);
        btn_select_xc = findViewById(R.id.btn_select_xc);
        btn_select_zxj = findViewById(R.id.btn_select_zxj);

    }

    private void initListener() {
        // The field is read when the button is clicked, so a listener set after onCreate still
        // takes effect.
        btn_close.setOnClickListener(v->canceleOnClickListener.onClickListener());

        btn_select_xc.setOnClickListener(v->{
            listener.onSelect(ALBUM);
            dismiss();
        });
        btn_select_zxj.setOnClickListener(v->{
            listener.onSelect(CAMERA);
            dismiss();
        });
    }

    /**
     * A replacement runs instead of the default dismiss, so the dialog stays open unless the new
     * listener dismisses it.
     */
    public void setCanceleOnClickListener(CanceleOnClickListener canceleOnClickListener) {
        this.canceleOnClickListener = canceleOnClickListener;
    }

    public interface PhotoCameraOnClickListener{
        void onSelect(int type);
    }
    public interface CanceleOnClickListener {
        void onClickListener();
    }

}
