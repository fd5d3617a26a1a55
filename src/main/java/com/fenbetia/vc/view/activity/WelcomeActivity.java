/*
 * Waits for three replies before leaving this screen. initView reads the installed version name,
 * then asks the presenter for each help document type and for the version check. Each success
 * callback records its part and calls next. next opens login only when helpStored equals the
 * number of help types and versionChecked is true, so the order in which replies arrive does not
 * matter.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.HelpBeanVo;
import com.fenbetia.vc.presenter.WelcomeContacts;
import com.fenbetia.vc.presenter.WelcomePtr;
import com.fenbetia.vc.view.dialog.DownDialog;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

/**
 * 启动页. Stores both help documents in LoginSp for HelpActivity and checks the version, then
 * opens the login screen. A reply naming another version offers the download first.
 */
public class WelcomeActivity extends BaseActivity<WelcomeContacts.WelcomePtr> implements WelcomeContacts.WelcomeUI {
    /**
     * HelpActivity's types: "2" the new-user tutorial (Tab1 xsjc), "0" the help centre (Tab5 help
     * passes no type, which HelpActivity reads as 0).
     */
    private static final String[] HELP_TYPES = {"2", "0"};
    /**
     * Counts help replies; next compares it with HELP_TYPES.length.
     */
    private int helpStored = 0;
    /**
     * Set when the reply matches the installed version, carries no name, or the user declines the
     * update.
     */
    private boolean versionChecked = false;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
    }

    private void initView() {
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Used if the package lookup fails; the version request still goes out with this
            // value.
            versionName = "";
        }
        for (String type : HELP_TYPES) {
            getPresenter().helpDocs(type);
        }
        // Type 1: this Android app.
        getPresenter().version("1", versionName);
    }

    @Override
    public void helpSuccess() {
        // Each help reply adds one. Both help replies and the version step must finish before next
        // opens login.
        helpStored++;
        next();
    }

    @Override
    public void versionSuccess(HelpBeanVo.VersionVo data) {
        // A missing reply, a missing name or a name equal to the installed one all count as up to
        // date. Example: installed 1.2 and reply 1.2 go straight to next, while a reply of 1.3
        // shows the dialog.
        if (data == null || data.getName() == null || data.getName().equals(versionName)) {
            versionChecked = true;
            next();
            return;
        }
        // Confirm downloads and installs the new apk (DownDialog then finishes this screen);
        // cancel goes on with this version.
        PublicDialog dialog = new PublicDialog(this, getString(R.string.tips_version), " " + data.getName(), new DalogClickListener() {
            @Override
            public void onConfirm(Object o) {
                // versionChecked stays false on this path, so next never opens the login screen
                // after a confirmed download.
                new DownDialog(WelcomeActivity.this, data.getName(), data.getUrl()).show();
            }

            @Override
            public void onCancel() {
                versionChecked = true;
                next();
            }
        });
        dialog.show();
        dialog.setPopTitle(getString(R.string.banbengengxin));
    }

    /**
     * Opens the login screen once both help documents are stored and the version is settled.
     */
    private void next() {
        // Called after every reply; only the last of the three finds both conditions true.
        if (helpStored == HELP_TYPES.length && versionChecked) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public WelcomeContacts.WelcomePtr onBindPresenter() {
        return new WelcomePtr(this);
    }
}
