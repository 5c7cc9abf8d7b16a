/*
 * Settings screen that keeps three switches in step with SettingConfigsUtils, shows and clears the
 * app's cache size, and offers logout. initViews sets each switch from its stored value before
 * attaching its listener, so the initial state is not written back, and then shows the current
 * cache size. Cache size is the recursive total of the internal and external cache directories,
 * formatted by Utils.getPrintSize. Clearing measures first, deletes, then measures again for the
 * label.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.leibown.base.BaseActivity;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.ToastUtils;
import com.leibown.base.utils.Utils;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.vpapps.biu.R;

import e.o.d.c.a_2;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.sb_play)
    public SwitchButton sbPlay;
    @BindView(R.id.sb_cache)
    public SwitchButton sbCache;
    @BindView(R.id.sb_auto_next)
    public SwitchButton sbAutoNext;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    /**
     * The size is taken before deleting so the toast reports what was there. getExternalCacheDir
     * can return null when shared storage is unavailable, hence the checks.
     */
    private void clearCache() {
        long fileSize = 0;
        if (getExternalCacheDir() != null) {
            fileSize += getAllFileSize(getExternalCacheDir());
        }
        fileSize += getAllFileSize(getCacheDir());

        String formatConfigSize = Utils.getPrintSize(fileSize);
        if (getCacheDir() != null) {
            deleteAllFile(getCacheDir());
        }
        if (getExternalCacheDir() != null) {
            deleteAllFile(getExternalCacheDir());
        }
        ToastUtils.show("已清除" + formatConfigSize+"缓存");

        // Measuring again shows what is left, for example files that could not be deleted.
        setCacheText();
    }


    /**
     * Walks depth first and deletes only regular files; the directories themselves stay in place.
     * Any exception, including iterating a null listing from listFiles, is printed and stops only
     * that branch.
     */
    private void deleteAllFile(File file) {
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    deleteAllFile(child);
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds file lengths recursively, and a directory counts only for its contents: a folder
     * holding files of 100 and 200 bytes gives 300. An exception in a branch is printed, and that
     * branch adds only what was counted before it.
     */
    private long getAllFileSize(File file) {
        long fileSize = 0;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    fileSize += getAllFileSize(child);
                }
            } else {
                fileSize += file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    private void setCacheText() {
        long fileSize = 0;
        if (getExternalCacheDir() != null) {
            fileSize += getAllFileSize(getExternalCacheDir());
        }

        fileSize += getAllFileSize(getCacheDir());

        String formatConfigSize = Utils.getPrintSize(fileSize);

        tvCache.setText(formatConfigSize);
    }

    @Override
    public int getResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        setTitle("设置");
        sbAutoNext.setChecked(SettingConfigsUtils.isAutoNext());
        sbPlay.setChecked(SettingConfigsUtils.isNoWifiAutoPlay());
        sbCache.setChecked(SettingConfigsUtils.isNoWifiDownload());

        sbAutoNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingConfigsUtils.setIsAutoNext(isChecked);
            }
        });

        sbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingConfigsUtils.setNoWifiAutoPlay(isChecked);
            }
        });

        sbCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingConfigsUtils.setNoWifiDownload(isChecked);


            }
        });

        setCacheText();

        tvVersion.setText("v1.0.8");
    }

    /**
     * Nothing to fetch; all state comes from local settings and files read in initViews.
     */
    @Override
    public void loadData() {

    }

    /**
     * tv_clear_download clears the cached episodes.
     */
    @Override
    @OnClick({R.id.ll_clear_cache, R.id.tv_clear_download, R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.tv_clear_download:
                a_2.j().clear();
                ToastUtils.show("已清除缓存的视频");
                break;
            case R.id.tv_login_out:
                UserManager.get().loginOut();
                finish();
                break;
        }
    }
}
