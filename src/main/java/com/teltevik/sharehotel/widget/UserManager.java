/*
 * Keeps the logged-in user's state. The user id, nickname and user info (as Gson JSON) go through
 * SpUtils under the keys userId, nickName and userinfo. The token is cached in memory and kept as
 * a secret-key entry in a KeyStore saved to the file save_key in the app's files directory. One
 * instance is shared through getInstance and built on the application context, and its constructor
 * loads the KeyStore before any token call.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;
import android.text.TextUtils;

import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.util.JPushUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import rx.Subscriber;

//登录状态管理类
public class UserManager {

    private final Gson mGson;

    private Context mContext;
    private String mAuthStatus;
    /**
     * Also serves as the password that protects the token entry, both when it is set and when it
     * is read.
     */
    private static final String SAVE_KEY = "share_hotel";
    /**
     * Stays null if KeyStore.getInstance fails; then getToken returns only the in-memory value and
     * saveToken persists nothing.
     */
    private KeyStore mKeyStore;

    public UserManager(Context context) {
        this.mContext = context;
        createKeyStore();
        mGson = new GsonBuilder().create();
    }

    private void createKeyStore() {
        if (mKeyStore != null) {
            return;
        }
        // 1、新一个KeyStore（密钥存储区对象）
        FileInputStream fis = null;
        try {
            mKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File file = new File(mContext.getFilesDir(), "save_key");
            // With no saved file yet, load(null, null) gives an empty, usable KeyStore; a KeyStore
            // must be loaded before entries can be read or set.
            if (!file.exists()) {
                // 2、初始化KeyStore
                mKeyStore.load(null, null);
                return;
            }
            fis = new FileInputStream(file);
            // 2、初始化KeyStore
            mKeyStore.load(fis, null);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(
                            NativeApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 保存用户id，并设置推送别名
     */
    public void saveUserID(String userId) {
        SpUtils.putString(mContext, "userId", userId);
        JPushUtil.getInstance().setAlias(userId);

    }

    /**
     * 保存用户基本信息
     *
     * @param userInfo 用户信息
     */
    public void saveUserInfo(GetCurrentUserMsgResp userInfo) {

        // null stores an empty string, which getUserInfo reads back as a new empty
        // GetCurrentUserMsgResp rather than null.
        if (userInfo == null) {
            SpUtils.putString(mContext, "userinfo", "");
        } else {
            SpUtils.putString(mContext, "userinfo", mGson.toJson(userInfo));
        }
    }

    /**
     * 获取用户信息对象
     */
    public GetCurrentUserMsgResp getUserInfo() {
        String info = SpUtils.get(mContext, "userinfo", "");
        if (TextUtils.isEmpty(info))
            return new GetCurrentUserMsgResp();
        return mGson.fromJson(info, GetCurrentUserMsgResp.class);
    }

    /**
     * Empties the token, user id and nickname; unlike clearLogin, it also clears the nickname but
     * leaves the stored user info in place.
     */
    public void setLogin() {
        saveToken("");
        saveUserID("");
        saveNickName("");
    }

    public String getUserId() {
        return SpUtils.get(mContext, "userId", "");
    }

    public String getNickName() {
        return SpUtils.get(mContext, "nickName", "");
    }

    /**
     * Token cache; while it is empty, getToken tries the KeyStore again on each call.
     */
    private String mToken = "";
    private String MSISDN = "";

    /**
     * 获取token
     */
    public String getToken() {
        // Once a non-empty token is read or saved, it comes from memory without touching the
        // KeyStore. A deleted entry gives a null key and so an empty token.
        if (TextUtils.isEmpty(mToken) && mKeyStore != null) {
            // 3、通过钥匙存储区获取密钥
            try {
                SecretKey key = (SecretKey) mKeyStore.getKey("token",
                        SAVE_KEY.toCharArray());
                // The token is rebuilt from the key's encoded bytes using the default charset.
                mToken = key != null ? new String(key.getEncoded()) : "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mToken;
    }

    /**
     * 保存token
     */
    public void saveToken(String token) {

        FileOutputStream fos = null;
        try {
            // Set before the KeyStore check, so the token stays usable for this process even when
            // no KeyStore exists.
            mToken = token;
            if (mKeyStore == null) {
                return;
            }
            // The token's bytes make a plain key: a PBE key is neither stored by PKCS12 (the JVM's
            // default type) nor read back from BKS (Android's). An empty token removes the entry.
            if (TextUtils.isEmpty(token)) mKeyStore.deleteEntry("token");
            // 2、设置密钥与别名，并设置密码保护
            else mKeyStore.setEntry("token", new KeyStore.SecretKeyEntry(new SecretKeySpec(token.getBytes(), "DES")),
                    new KeyStore.PasswordProtection(SAVE_KEY.toCharArray()));
            // Every change rewrites the whole KeyStore to save_key, which createKeyStore reads on
            // the next start.
            File file = new File(mContext.getFilesDir(), "save_key");
            if (!file.exists()) {
                file.createNewFile();
            }
            // 3、将KeyStore写入文件
            fos = new FileOutputStream(file);
            // 将KeyStore存储到"save_key"文件中
            mKeyStore.store(fos, null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 清除登录信息
     */
    public void clearLogin() {
        try {
            saveToken("");
            saveUserID("");
            saveUserInfo(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveNickName(String nickName) {
        SpUtils.putString(mContext, "nickName", nickName);
    }

    public void queryUserInfo() {
        // Each response is saved through the singleton rather than this instance. onError is
        // empty, so a failed request leaves the stored user info unchanged.
        NetServer.getInstance().getCurrentUserMsg()
                .subscribe(new Subscriber<GetCurrentUserMsgResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetCurrentUserMsgResp getCurrentUserMsgResp) {
                        UserManager.getInstance().saveUserInfo(getCurrentUserMsgResp);
                    }
                });
    }
}
