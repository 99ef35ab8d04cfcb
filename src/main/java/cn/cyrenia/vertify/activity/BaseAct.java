/*
 * Base activity for the app's screens. onCreate stores the activity as mContext, and the class
 * offers helpers for the current user, Gson JSON request bodies, short toasts and the app's
 * loading dialog. Subclasses must call super.onCreate before using mContext.
 */
package cn.cyrenia.vertify.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Map;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 界面基类
 */
public class BaseAct extends Activity {
    protected Context mContext;
    /**
     * This field is public and stays null until a subclass assigns it.
     */
    public Dialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** 当前登录用户 */
    public ClientPersionInfo getInfo() {
        // Each call builds a new object from this activity.
        return new ClientPersionInfo(this);
    }

    /** 请求参数转为JSON */
    public String map2Json(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    public void initToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public Dialog createLoadingDialog(int msg) {
        return HQCHApplication.createLoadingDialog(this, msg);
    }
}
