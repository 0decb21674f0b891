/*
 * Shows the signed-in user's profile page: name, phone and bean count come from UserManager's
 * stored user info, and the agent rows are hidden or shown by the user type. Each onResume starts
 * a user-info request through NetServer, then redraws from the stored info. When the reply arrives
 * it is saved to UserManager and only the bean count is rewritten. Taps on the rows open other
 * activities, most of them only after checkLogin finds a user id; otherwise the login screen
 * opens. The request's subscription is kept so onDestroyView can cancel it before the bound views
 * are released.
 */
package com.teltevik.sharehotel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.library.progress.NextListener;
import com.comm.library.ui.BaseFragment;
import com.comm.library.util.NumberUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.activity.AboutActivity;
import com.teltevik.sharehotel.activity.AdActivity;
import com.teltevik.sharehotel.activity.BalanceActivity;
import com.teltevik.sharehotel.activity.ChangePhoneAuthPwActivity;
import com.teltevik.sharehotel.activity.LoginActivity;
import com.teltevik.sharehotel.activity.OrderHistoryActivity;
import com.teltevik.sharehotel.activity.ProxyEarningActivity;
import com.teltevik.sharehotel.activity.ProxyHotelsActivity;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.view.ShareBeansDialog;
import com.teltevik.sharehotel.widget.UserManager;

import rx.Subscriber;
import rx.Subscription;

public class PersonInfoFragment extends BaseFragment {

    /**
     * Holds the instance newInstance hands out; once set, it is returned on every later call for
     * the life of the process.
     */
    static Fragment fragment;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_shareBeans)
    TextView tvShareBeans;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_proxy_income)
    RelativeLayout rlProxyIncome;
    @BindView(R.id.rl_proxy_hotel)
    RelativeLayout rlProxyHotel;
    @BindView(R.id.view_login)
    RelativeLayout viewLogin;
    @BindView(R.id.view_info)
    RelativeLayout viewInfo;
    Unbinder unbinder;
    /**
     * Set by queryUserInfo and cancelled in onDestroyView; each call replaces it, so only the
     * latest request is held.
     */
    Subscription mUserInfoSubscription;

    /**
     * Gate for actions that need an account: an empty or missing user id opens LoginActivity and
     * returns false, so the caller skips its own action.
     */
    private boolean checkLogin(){
        if(TextUtils.isEmpty(UserManager.getInstance().getUserId())){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    public static Fragment newInstance(){
        if(fragment==null){
            fragment = new PersonInfoFragment();
        }
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_person_info;
    }

    @Override
    public void initUIViews() {
        setToolbarTitle(R.string.str_title_personal);

        // Reads the cached record, not the network; when datas is null nothing below runs, so the
        // texts, row visibility and toolbar action stay as they were.
        GetCurrentUserMsgResp.DatasBean datasBean = UserManager.getInstance().getUserInfo().getDatas();
        if (datasBean!=null){
            tvPhone.setText(datasBean.getMobilePhone());
            tvUserName.setText(datasBean.getUsername());
            tvShareBeans.setText(datasBean.getShareBeans());

            //userType为0时隐藏代理入口
            if (datasBean.getUserType().equals("0")) {
                rlProxyIncome.setVisibility(View.GONE);
                rlProxyHotel.setVisibility(View.GONE);
            } else {
                rlProxyIncome.setVisibility(View.VISIBLE);
                rlProxyHotel.setVisibility(View.VISIBLE);
            }
            viewInfo.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);

            // The right-hand toolbar action clears the stored login, opens the login screen and
            // then finishes the host activity.
            setRightTextView("切换账号", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserManager.getInstance().clearLogin();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields onto the view the base class returns; the Unbinder is kept
        // for onDestroyView, which calls it once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A user-info request still running would set text on the views unbound here.
        if (mUserInfoSubscription != null) {
            mUserInfoSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    private void showShareDialog() {
        // A result from the dialog calls UserManager's own queryUserInfo, which does not go
        // through this fragment's subscriber, so tvShareBeans is refreshed here on the next
        // onResume.
        ShareBeansDialog dialog = new ShareBeansDialog(getActivity(), new NextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UserManager.getInstance().queryUserInfo();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is started before initUIViews, which draws from whatever UserManager already
        // holds; the reply then refreshes the bean count alone.
        queryUserInfo();
        initUIViews();
    }

    @OnClick({R.id.rl_order, R.id.siv_order, R.id.rl_balance, R.id.siv_balance, R.id.rl_share, R.id.siv_share, R.id.rl_edit, R.id.siv_edit, R.id.ll_share,R.id.rl_about,R.id.siv_about,R.id.rl_proxy_hotel,R.id.siv_proxy_hotel,R.id.rl_proxy_income,R.id.siv_proxy_income})
    public void onViewClicked(View view) {
        // Order, balance, account edit, ad and share-dialog taps go through checkLogin; about and
        // both agent rows open directly. Each row and its siv_ icon share a case, so tapping
        // either one does the same thing.
        switch (view.getId()) {
            case R.id.rl_order:
            case R.id.siv_order:
                if(checkLogin())startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
                break;
            case R.id.rl_balance:
            case R.id.siv_balance:
                if(checkLogin())startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.rl_edit:
            case R.id.siv_edit:
                if(checkLogin())startActivity(new Intent(getActivity(), ChangePhoneAuthPwActivity.class));
                break;
            case R.id.rl_share:
            case R.id.siv_share:
                if(checkLogin())startActivity(new Intent(getActivity(), AdActivity.class));
                break;
            case R.id.ll_share:
                if(checkLogin())showShareDialog();
                break;
            case R.id.rl_about:
            case R.id.siv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_proxy_hotel:
            case R.id.siv_proxy_hotel:
                startActivity(new Intent(getActivity(), ProxyHotelsActivity.class));
                break;
            case R.id.rl_proxy_income:
            case R.id.siv_proxy_income:                startActivity(new Intent(getActivity(), ProxyEarningActivity.class));
                break;
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    public void queryUserInfo() {
        Subscriber<GetCurrentUserMsgResp> subscriber = new Subscriber<GetCurrentUserMsgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetCurrentUserMsgResp resp) {
                // The reply is saved first and then read back through UserManager, so the bean
                // count shown is the one just stored.
                UserManager.getInstance().saveUserInfo(resp);
                // A record without a datas bean leaves the bean count as it is, as initUIViews does.
                GetCurrentUserMsgResp.DatasBean datasBean = UserManager.getInstance().getUserInfo().getDatas();
                if (datasBean != null) {
                    tvShareBeans.setText(NumberUtils.stripTrailingZeros(datasBean.getShareBeans()));
                }
            }
        };
        mUserInfoSubscription = NetServer.getInstance().getCurrentUserMsg().subscribe(subscriber);
    }
}
