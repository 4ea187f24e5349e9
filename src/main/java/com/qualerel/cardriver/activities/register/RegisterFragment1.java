/*
 * Runs the first step of driver registration. It collects a name, an ID card number, a licence
 * file number and four photos: ID card front and back, licence front and back. Every value is kept
 * in SPUtils under keys prefixed with the stored "userName", so a draft survives leaving the
 * screen. onCreateView binds the views and refills them through loadSavedData, and onStop writes
 * the text back. Tapping a photo slot sets one of four selecting flags and opens a camera or
 * gallery dialog; onActivityResult hands the file path to the presenter's compressPics. When
 * showSmsCode is called with an image address, it stores that address in the slot those flags
 * picked. The next button checks every saved value, then calls updateDriverInfo or validateIdcard
 * depending on the "isFromUserCenter" argument.
 */
package com.qualerel.cardriver.activities.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Acts as the presenter's view, so the presenter reports back through the callbacks below; several
 * of them only hide the loading indicator.
 */
public class RegisterFragment1 extends BaseFragment implements RegisterView {


    /**
     * These view fields are filled by RegisterFragment1_ViewBinding when onCreateView binds, and
     * set back to null when onDestroyView unbinds, so they are usable only between those two
     * calls.
     */
    Button btnNext;
    EditText etName;
    EditText etIdCard;
    ImageView ivIdcard1;
    ImageView ivIdcard2;
    EditText etJiazhaoNumber;
    ImageView ivJiazhao1;
    ImageView ivJiazhao2;
    ImageView ivSelectedIdcard1;
    ImageView ivSelectedIdcard2;
    ImageView ivSelectedJiazhao1;
    ImageView ivSelectedJiazhao2;
    TextView tvTips;

    /**
     * Inflated only once; later onCreateView calls reuse and rebind the same view tree, so text
     * typed into the fields stays in place.
     */
    private View rootView;
    /**
     * Holds the Unbinder returned by ButterKnife.bind; it must be unbound exactly once per bind,
     * which onDestroyView does.
     */
    Unbinder binding;
    /**
     * A new presenter is built on every onCreateView, bound to this fragment as its view.
     */
    private RegisterPresenter presenter;


    /**
     * 标记当前所选的图片选择项
     */
    private boolean selectingIdcardFront = false;
    /**
     * 标记当前所选的图片选择项
     */
    private boolean selectingIdcardBack = false;
    /**
     * 标记当前所选的图片选择项
     */
    private boolean selectingJiazhaoFront = false;
    /**
     * 标记当前所选的图片选择项
     */
    private boolean selectingJiazhaoBack = false;

    /**
     * 记录当前手机号
     */
    private String userName;

    /**
     * Set by loadSavedData from the "isFromUserCenter" argument. It selects which presenter call
     * the next button makes, and when true the button is relabelled.
     */
    private boolean fromUserCenter;


    /**
     * Handles every click wired up by the view binding, switching on the clicked view's id.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case 2131296429: // btnNext

                //保存表单数据
                saveFormData();

                // The checks read the values back from SPUtils right after saveFormData, so they
                // see the trimmed text. The photo keys are read with no default, and
                // EmptyUtils.isEmpty treats a missing value as empty.
                String register_name = SPUtils.getInstance().getString(userName + "register_name",
                        "");
                String register_idcard = SPUtils.getInstance().getString(userName + "register_idcard", "");
                String register_bianhao = SPUtils.getInstance().getString(userName + "register_bianhao", "");
                String register_idcard1_pic =
                        SPUtils.getInstance().getString(userName + "register_idcard1_pic");
                String register_idcard2_pic =
                        SPUtils.getInstance().getString(userName + "register_idcard2_pic");
                String register_jiazhao1_pic =
                        SPUtils.getInstance().getString(userName + "register_jiazhao1_pic");
                String register_jiazhao2_pic =
                        SPUtils.getInstance().getString(userName + "register_jiazhao2_pic");


                // Checks run in a fixed order and stop at the first failure with a single toast.
                // For example, a blank name with everything else valid shows only the name
                // message, and a name of only spaces is rejected by the trimmed test.
                if (EmptyUtils.isEmpty(register_name) || EmptyUtils.isEmpty(register_name.trim())) {
                    ToastUtils2.showShort("姓名不可为空");
                    return;
                }
                if (EmptyUtils.isEmpty(register_idcard) || EmptyUtils.isEmpty(register_idcard.trim())) {
                    ToastUtils2.showShort("身份证号不可为空");
                    return;
                }
                // The number must match RegexUtils' 15-character or 18-character ID card pattern;
                // any other length fails here with the format message.
                if (!RegexUtils.isIDCard15(register_idcard) && !RegexUtils.isIDCard18(register_idcard)) {
                    ToastUtils2.showShort("请填写正确的身份证号码");
                    return;
                }
                if (EmptyUtils.isEmpty(register_bianhao) || EmptyUtils.isEmpty(register_bianhao.trim())) {
                    ToastUtils2.showShort("驾照档案编号不可为空");
                    return;
                }
                // The photo checks only test that an address was stored for each slot; they do not
                // reload the image.
                if (EmptyUtils.isEmpty(register_idcard1_pic)) {
                    ToastUtils2.showShort("身份证正面照片为空");
                    return;
                }
                if (EmptyUtils.isEmpty(register_idcard2_pic)) {
                    ToastUtils2.showShort("身份证反面照片为空");
                    return;
                }
                if (EmptyUtils.isEmpty(register_jiazhao1_pic)) {
                    ToastUtils2.showShort("驾照正面照片为空");
                    return;
                }
                if (EmptyUtils.isEmpty(register_jiazhao2_pic)) {
                    ToastUtils2.showShort("驾照反面为空");
                    return;
                }

                // From the user center, the form is submitted through updateDriverInfo, and the
                // global "showunpassuserinfo" flag, which has no userName prefix, is cleared.
                // Otherwise only the trimmed ID number goes to validateIdcard.
                if(fromUserCenter){
                    presenter.updateDriverInfo();
                    SPUtils.getInstance().put("showunpassuserinfo" ,false);
                }else{
                    presenter.validateIdcard(register_idcard.trim());
                }

                break;
            // The empty placeholder and the shown thumbnail of a slot share one case, so tapping a
            // chosen photo replaces it. Exactly one flag is set true, which tells showSmsCode
            // where the next image belongs.
            case 2131296609: // ivIdcard1
            case 2131296631: // ivSelectedIdcard1
                selectingIdcardFront = true;
                selectingIdcardBack = false;
                selectingJiazhaoFront = false;
                selectingJiazhaoBack = false;
                showImagePickDialog();
                break;
            case 2131296610: // ivIdcard2
            case 2131296632: // ivSelectedIdcard2
                selectingIdcardFront = false;
                selectingIdcardBack = true;
                selectingJiazhaoFront = false;
                selectingJiazhaoBack = false;
                showImagePickDialog();
                break;
            case 2131296620: // ivJiazhao1
            case 2131296635: // ivSelectedJiazhao1
                selectingIdcardFront = false;
                selectingIdcardBack = false;
                selectingJiazhaoFront = true;
                selectingJiazhaoBack = false;
                showImagePickDialog();
                break;
            case 2131296621: // ivJiazhao2
            case 2131296636: // ivSelectedJiazhao2
                selectingIdcardFront = false;
                selectingIdcardBack = false;
                selectingJiazhaoFront = false;
                selectingJiazhaoBack = true;
                showImagePickDialog();
                break;
            // Only posts the string event "userinfoUnPassDialog" on RxBus; this fragment does
            // nothing more with the tap.
            case 2131297156: // tvTips
                RxBus.getInstance().post("userinfoUnPassDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is skipped when the view was kept from an earlier call.
        if (rootView == null) {
            rootView = inflater.inflate(2131492986, container, false);
        }
        // Binding must come before loadSavedData, which writes into the bound views.
        binding = ButterKnife.bind(this, rootView);
        presenter = new RegisterPresenter(this);

        loadSavedData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In the fragment lifecycle onStop runs before this, so its saveFormData still sees bound
        // views.
        binding.unbind();
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not shown here; only the loading indicator is hidden.
        showLoading(false);
    }

    @Override
    public void onError(String msg) {
        showLoading(false);
        // Hides the loading indicator, then shows the presenter's message as a short toast.
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the three text fields are saved on stop; photo addresses are saved when showSmsCode
        // receives them.
        saveFormData();
    }

    /**
     * 图片上传成功后显示并保存图片地址
     *
     * @param img
     */
    @Override
    public void showSmsCode(String img) {
        showLoading(false);
        ToastUtils2.showShort("图片上传成功");
        // An empty address still shows the success toast above, but nothing is stored or
        // displayed.
        if (EmptyUtils.isNotEmpty(img)) {
            ImageView iv;
            // The first true flag wins. The last branch covers the licence back and also any state
            // where none of the first three flags is set. Each branch shows the thumbnail, hides
            // the placeholder and commits the address synchronously (the true argument).
            if (selectingIdcardFront) {
                iv = ivSelectedIdcard1;
                iv.setVisibility(View.VISIBLE);
                ivIdcard1.setVisibility(View.GONE);
                SPUtils.getInstance().put(userName + "register_idcard1_pic", img, true);
            } else if (selectingIdcardBack) {
                iv = ivSelectedIdcard2;
                iv.setVisibility(View.VISIBLE);
                ivIdcard2.setVisibility(View.GONE);
                SPUtils.getInstance().put(userName + "register_idcard2_pic", img, true);
            } else if (selectingJiazhaoFront) {
                iv = ivSelectedJiazhao1;
                iv.setVisibility(View.VISIBLE);
                ivJiazhao1.setVisibility(View.GONE);
                SPUtils.getInstance().put(userName + "register_jiazhao1_pic", img, true);
            } else {
                iv = ivSelectedJiazhao2;
                iv.setVisibility(View.VISIBLE);
                ivJiazhao2.setVisibility(View.GONE);
                SPUtils.getInstance().put(userName + "register_jiazhao2_pic", img, true);
            }
            // Glide shows the placeholder drawable while it fetches the address into the chosen
            // thumbnail.
            RequestBuilder<Drawable> request = Glide.with(this).load(img);
            request.placeholder(2131231205);
            request.into(iv);
        }
    }


    @Override
    public void showRegisterResult(Integer errCode, String errMsg) {
        // Hides loading and shows errMsg as an error toast; errCode is not read.
        showLoading(false);
        ToastUtils2.showError(errMsg);
    }

    @Override
    public void showCarTypes(GetCarTypeResBean data) {
        // The car type data is not used on this step; only loading is hidden.
        showLoading(false);
    }

    /**
     * Reached when the ID card check passes (SimpleResponseWithCodeCallback, code "200"); posts 2
     * on RxBus so the host moves on to the next step.
     */
    @Override
    public void showIdCardError(String errorMsg) {
        showLoading(false);
        // The integer 2 is the step value sent on RxBus, and errorMsg is not displayed.
        // RegisterFragment2 posts 3 from onSubmitSuccess in the same way.
        RxBus.getInstance().post(2);
    }

    @Override
    public void onRegisterSuccess() {
        // Shows the success toast, then closes the host activity; getActivity() must still be
        // attached when this callback arrives.
        showLoading(false);

        ToastUtils2.showShort("修改司机信息成功");
        getActivity().finish();
    }

    /**
     * 加载上次的表单数据
     */
    private void loadSavedData() {
        // Arguments are optional. With no Bundle, fromUserCenter keeps its earlier value, which
        // starts as false.
        Bundle arg = getArguments();
        if (arg != null) {
            boolean fromUserCenter = arg.getBoolean("isFromUserCenter", false);
            // In user-center mode, a non-empty "unpasstips" string is shown in tvTips, and the
            // button text becomes the submit label.
            if (fromUserCenter) {
                this.fromUserCenter = true;
                String tips = arg.getString("unpasstips");
                if (!TextUtils.isEmpty(tips)) {
                    //显示审核不通过原因
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(tips);
                }
                btnNext.setText("提交");

            } else {
                this.fromUserCenter = false;
            }
        }

        //当前手机号
        userName = SPUtils.getInstance().getString("userName");
        //前次身份证信息
        String register_name = SPUtils.getInstance().getString(userName + "register_name", "");
        // userName is read first because every draft key below is built from it; the text values
        // default to an empty string.
        String register_idcard = SPUtils.getInstance().getString(userName + "register_idcard", "");
        String register_bianhao = SPUtils.getInstance().getString(userName + "register_bianhao", "");
        //前次身份证信息-图片
        String register_idcard1_pic = SPUtils.getInstance().getString(userName + "register_idcard1_pic");
        String register_idcard2_pic = SPUtils.getInstance().getString(userName + "register_idcard2_pic");
        String register_jiazhao1_pic = SPUtils.getInstance().getString(userName + "register_jiazhao1_pic");
        String register_jiazhao2_pic = SPUtils.getInstance().getString(userName + "register_jiazhao2_pic");
        // Only non-empty stored values are written, so a field with no draft keeps its layout
        // default.
        if (EmptyUtils.isNotEmpty(register_name)) {
            etName.setText(register_name);
        }
        if (EmptyUtils.isNotEmpty(register_idcard)) {
            etIdCard.setText(register_idcard);
        }
        if (EmptyUtils.isNotEmpty(register_bianhao)) {
            etJiazhaoNumber.setText(register_bianhao);
        }
        // Each stored photo address hides that slot's placeholder, shows its thumbnail and loads
        // the address through Glide, in the same way as showSmsCode.
        if (EmptyUtils.isNotEmpty(register_idcard1_pic)) {
            ivIdcard1.setVisibility(View.GONE);
            ivSelectedIdcard1.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(register_idcard1_pic);
            request.placeholder(2131231205);
            request.into(ivSelectedIdcard1);
        }
        if (EmptyUtils.isNotEmpty(register_idcard2_pic)) {
            ivIdcard2.setVisibility(View.GONE);
            ivSelectedIdcard2.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(register_idcard2_pic);
            request.placeholder(2131231205);
            request.into(ivSelectedIdcard2);
        }
        if (EmptyUtils.isNotEmpty(register_jiazhao1_pic)) {
            ivJiazhao1.setVisibility(View.GONE);
            ivSelectedJiazhao1.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(register_jiazhao1_pic);
            request.placeholder(2131231205);
            request.into(ivSelectedJiazhao1);
        }
        if (EmptyUtils.isNotEmpty(register_jiazhao2_pic)) {
            ivJiazhao2.setVisibility(View.GONE);
            ivSelectedJiazhao2.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(register_jiazhao2_pic);
            request.placeholder(2131231205);
            request.into(ivSelectedJiazhao2);
        }
    }

    /**
     * 保存表单数据
     */
    private void saveFormData() {
        //身份证信息
        SPUtils.getInstance().put(userName + "register_name",
                etName.getText().toString().trim(), true);
        // The three text fields are trimmed and committed synchronously. This needs bound views,
        // which holds for its two callers, onStop and the next button.
        SPUtils.getInstance().put(userName + "register_idcard", etIdCard.getText().toString().trim(), true);
        SPUtils.getInstance().put(userName + "register_bianhao", etJiazhaoNumber.getText().toString().trim(),
                true);
    }

    /**
     * 弹出图片选择弹窗
     */
    private void showImagePickDialog() {
        // The list items come from an array resource; index 0 takes a photo and index 1 picks from
        // the gallery, and any other index does nothing.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
        builder.title("上传图片");
        builder.items(R.array.register_pick_photo_items);
        builder.itemsCallback((dialog, view, which, text) -> {
            switch (which) {
                case 0:
                    // Requests the CAMERA permission through RxPermissions and takes the photo
                    // only if it is granted; a denial ends silently.
                    RxPermissions rxPermissions = new RxPermissions(getActivity2());
                    rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                            .subscribe((Consumer<Boolean>) granted -> {
                                if (granted) {
                                    takePhoto();
                                }
                            });
                    break;
                case 1:
                    // Opens a picker over external images with request code 101, which
                    // onActivityResult matches.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 101);
                    break;
            }
        });
        builder.build().show();
    }

    /**
     * 调用摄像头拍照
     */
    private void takePhoto() {
        // Every capture goes to the same "head.jpg" file in the external cache dir, overwriting
        // the previous one; request 102 reads that same path back.
        Intent intent = null;
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(getActivity2().getExternalCacheDir() + "/head" + ".jpg");

        Uri imageUri = Uri.fromFile(file);
        // The FileProvider authority is the package name plus ".provider", which must match a
        // provider declared with that authority for getUriForFile to succeed.
        if (Build.VERSION.SDK_INT >= 23) {
            // 当设备版本大于等于23时
            // 需要调用FileProvider的getUriForFile方法，构建共享文件路径

            imageUri = FileProvider.getUriForFile(getActivity2(),
                    getActivity2().getPackageName() + ".provider", file);
            // 授予临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }

        // EXTRA_OUTPUT makes the camera write the full image to imageUri, so the result handler
        // reads the file rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent in) {
        super.onActivityResult(requestCode, resultCode, in);
        // Only RESULT_OK is handled; a cancelled pick or capture changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // A gallery result without a data Uri is ignored.
                if (in.getData() == null) {
                    return;
                }
                //用户从图库选择图片后会返回所选图片的Uri
                Uri selectedImage;
                //获取到用户所选图片的Uri
                selectedImage = in.getData();
                String photo;
                if (selectedImage != null) {
                    try {
                        // The file path is found by querying the MediaStore DATA column for the
                        // Uri and reading the first row. Any exception from the query, cursor or
                        // presenter call is caught and shown in a toast with its message.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor =
                                getActivity().getContentResolver().query(selectedImage, filePathColumn,
                                        null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        photo = cursor.getString(columnIndex);
                        cursor.close();

                        // compressPics takes a list, so the single path is wrapped as a
                        // one-element list.
                        ArrayList<String> files = new ArrayList<>();
                        files.add(photo);
                        LogUtils.e("photo:" + photo);
                        presenter.compressPics(files);
                    } catch (Exception e) {
                        ToastUtils2.showShort("图片获取压缩出错" + e.getMessage());
                    }
                }
            } else if (requestCode == 102) {
                //用户拍照返回的图片
                try {
                    // Rebuilds the exact path used in takePhoto; both must change together.
                    ArrayList<String> files = new ArrayList<>();
                    files.add(getActivity2().getExternalCacheDir()
                            + "/head" + ".jpg");
                    presenter.compressPics(files);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
