/*
 * Profile editing screen: each resume fills the avatar, nickname, gender, QQ and ww rows from the
 * cached login User. Tapping the avatar runs the photo picker, shows the chosen picture at once,
 * uploads it, saves the returned address to the account and then updates the cached User. Gender
 * is chosen from a bottom menu and saved the same way. The three text fields are edited in
 * AccountInputActivity and show up here on the next resume. The crop aspect ratio is forced to
 * square while this screen exists and reset when it is destroyed.
 */
package com.pririvel.seller.user.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.ui.dialog.BottomMenuView;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.util.HashMap;

/**
 * 个人资料
 */
public class AccountInfoActivity extends TitleBarActivity implements View.OnClickListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, AccountInfoActivity.class);
    }

    private TextView avatarTitle;
    private ZImageView avatarView;
    private View nicknameItem, sexItem, qqItem, wwItem;
    /**
     * Local uri of the last picked picture, empty until one is picked. While it is non-empty,
     * refreshUserInfo leaves the image view alone so the local picture is not replaced by the
     * server avatar.
     */
    private String avatarPath = "";
    /**
     * Created on the first gender tap and reused afterwards.
     */
    private BottomMenuView bottomMenu;// 性别选择

    /**
     * Reads everything from the cached User, not the server, so the rows show only what has been
     * written into that object.
     */
    private void refreshUserInfo() {
        User user = LoginManager.getLoginUser();
        if (user == null) return;
        avatarTitle.setText("头像");
        if (StringUtil.isEmpty(avatarPath)) {
            avatarView.setImageUri(user.getMember_avatar());
        }

        setItem(nicknameItem, "昵称", user.getMember_truename());
        setItem(sexItem, "性别", user.getGender());
        setItem(qqItem, "QQ", user.getMember_qq());
        setItem(wwItem, "旺旺", user.getMember_ww());
    }

    /**
     * Every row layout carries the same three child ids. The row icon is hidden, and only title
     * and value are shown.
     */
    private void setItem(View item, String title, String subTitle) {
        ZImageView icon = ViewUtil.findView(item, R.id.iv_item_icon);
        icon.setVisibility(View.GONE);
        TextView tv_item_title = ViewUtil.findView(item, R.id.tv_item_title);
        TextView tv_item_sub_title = ViewUtil.findView(item, R.id.tv_item_sub_title);
        tv_item_title.setText(title);
        tv_item_sub_title.setText(subTitle);
    }

    /**
     * Sends a single field to the account edit call. Only gender and member_avatar are copied into
     * the cached User here; any other field is saved on the server but not mirrored locally by
     * this method.
     */
    private void saveUserField(final String field, final String value) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(field, value);
        ZData.getFactory(AccountMiners.class).editAccount(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The cached User is changed only after the server accepts the field, then the rows
                // are shown again.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // gender arrives as "0", "1" or "2" from showSexMenu and is stored as the
                        // int member_sex.
                        if (StringUtil.isEqual(field, "gender")) {
                            LoginManager.getLoginUser().setMember_sex(Integer.parseInt(value));
                        } else if (StringUtil.isEqual(field, "member_avatar")) {
                            LoginManager.getLoginUser().setMember_avatar(value);
                        }
                        refreshUserInfo();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(this).execute();
    }

    /**
     * avatar is the cropped picture's file uri. The address the upload answers with is saved as
     * member_avatar.
     */
    private void uploadAvatar(final String avatar) {
        // The picked value is a uri string, and only its path is used to build the JPEG upload
        // file.
        UploadFile file = new UploadFile("image/jpeg", new File(Uri.parse(avatar).getPath()));
        ZData.getFactory(UploadMiners.class).uploadImage("imgupload", file, "avatar", null, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The upload answers with a list of addresses, and only the first is kept.
                UploadMiners.UploadImageEntity urls = (UploadMiners.UploadImageEntity) dataMiner.getData();
                saveUserField("member_avatar", urls.getResponseData().get(0));
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setParser(new UploadMiners.UplaodImgaeParser()).showLoading(this).execute();
    }

    private void showSexMenu() {
        if (bottomMenu == null) {
            bottomMenu = new BottomMenuView(this);
            // Menu positions map to server values: 0 (男) sends "1", 1 (女) sends "2", and 2 (保密)
            // falls through to the default "0".
            bottomMenu.setMenus(new String[]{"男", "女", "保密"});
            bottomMenu.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    bottomMenu.dismiss();
                    String gender = "0";
                    if (position == 0) gender = "1";
                    else if (position == 1) gender = "2";
                    saveUserField("gender", gender);
                }
            });
        }
        bottomMenu.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_avatar) {
            startActivityForResultWithListener(TakePhotoActivity.newIntent(new Point(), this), 4,
                    new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            // avatarPath is overwritten even when the result is blank. The next
                            // refresh then falls back to the server avatar.
                            avatarPath = TakePhotoActivity.extractUri(data);
                            if (StringUtil.isNotBlank(avatarPath)) {
                                // The picture is shown before the upload finishes. If the upload
                                // or save fails, the local picture stays on screen while the
                                // cached User keeps the old address.
                                avatarView.setImageUri(avatarPath);
                                uploadAvatar(avatarPath);
                            }
                        }
                    });
        } else if (id == R.id.ll_nickname) {
            // Text fields are saved by AccountInputActivity itself. The new value appears here
            // through refreshUserInfo in onResume.
            startActivity(AccountInputActivity.nicknameIntent(this));
        } else if (id == R.id.ll_sex) {
            showSexMenu();
        } else if (id == R.id.ll_qq) {
            startActivity(AccountInputActivity.qqIntent(this));
        } else if (id == R.id.ll_ww) {
            startActivity(AccountInputActivity.wwIntent(this));
        }
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setContentView(R.layout.activity_account_edit);
        // When logged out, the screen stays open with the empty layout: views are not looked up
        // and no click listeners are attached.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.showTextToastAsync(this, "请先登录");
            return;
        }
        View avatarItem = ViewUtil.findActivityView(this, R.id.rl_avatar);
        avatarView = ViewUtil.findActivityView(this, R.id.iv_avatar);
        avatarTitle = ViewUtil.findActivityView(this, R.id.tv_avatar_title);
        nicknameItem = ViewUtil.findActivityView(this, R.id.ll_nickname);
        sexItem = ViewUtil.findActivityView(this, R.id.ll_sex);
        qqItem = ViewUtil.findActivityView(this, R.id.ll_qq);
        wwItem = ViewUtil.findActivityView(this, R.id.ll_ww);

        avatarItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        qqItem.setOnClickListener(this);
        wwItem.setOnClickListener(this);

        // UCropManager's ratio is a static setting, so it is set to 1:1 here for a square avatar
        // and put back to 0,0 in onDestroy. Without that reset, other croppers would inherit the
        // square ratio.
        UCropManager.setAspectRatio(1.0F, 1.0F);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UCropManager.setAspectRatio(0.0F, 0.0F);
    }

    @Override
    protected void saveExtraState(Bundle state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example after AccountInputActivity finishes.
        refreshUserInfo();
    }
}
