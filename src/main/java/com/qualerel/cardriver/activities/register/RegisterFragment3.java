/*
 * Collects a driver's vehicle details (car type, plate, brand, colour, policy number, two licence
 * photos and a policy photo), either as a step of registration or, when launched with edit
 * arguments, to add or change a car. Every entry is cached in SPUtils under keys prefixed with the
 * user's phone, so the form refills on return: initData loads the cache, saveCacheCarInfo writes
 * the text fields, and showSmsCode writes each uploaded photo URL. RegisterPresenter fetches car
 * types for a supplier code into showCarTypes, compresses picked photos, and submits. doClick
 * routes taps from the bound views, and the picking flags it sets decide which photo slot the next
 * upload fills.
 */
package com.qualerel.cardriver.activities.register;

import android.Manifest;
import android.content.ContentResolver;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class RegisterFragment3 extends BaseFragment implements RegisterView {

  /**
   * Assigned by RegisterFragment3_ViewBinding in onCreateView and set to null by unbind, so every
   * view field is null after onDestroyView.
   */
  TextView tvCarType;
  AppCompatEditText etCarNumber;
  AppCompatEditText etCarLogo;
  AppCompatEditText etCarColor;
  ImageView ivJiazhao1;
  ImageView ivJiazhao2;
  AppCompatEditText etBaodanNumber;
  ImageView ivBaodan;

  ImageView ivSelectedJiaozhao1;
  ImageView ivSelectedJiaozhao2;
  ImageView ivSelectedBaodan;
  Button btnNext;
  TextView tvTips;
  Unbinder unbinder;
  private View rootView;
  private RegisterPresenter presenter;
  /**
   * doClick sets exactly one of these three flags before opening the picker; showSmsCode reads
   * them later, checking jiazhao1 first, and falls back to the policy slot when neither jiazhao
   * flag is set.
   */
  private boolean pickingJiazhao1 = false;
  private boolean pickingJiazhao2 = false;
  private boolean pickingBaodan = false;
  /**
   * Read in initData before any cache key is built; it prefixes every draft key so each account
   * keeps its own draft.
   */
  private String userPhone;
  /**
   * 车型列表
   */

  private ArrayList<String> arrayList = new ArrayList<>();
  /**
   * Rebuilt together with arrayList in showCarTypes, so index i in both refers to the same type:
   * arrayList holds the shown label and this list the bean whose id is cached.
   */
  private ArrayList<GetCarTypeResBean.DataBean> mCarTypes = new ArrayList<>();

  //上次车型选中的车型选项
  private int lastselectCarTypePosition = 0;

  /**
   * 是否为修改模式
   */
  private boolean isEditMode;

  /**
   * type and vehicleId are set only in edit mode, from the arguments, and passed to
   * presenter.addCar; onRegisterSuccess treats type 1 as adding a car and any other value as
   * changing one.
   */
  private int type;
  private int vehicleId;


  /**
   * Edit mode uses the global "supplierCd" value, registration the per-phone invitation code; when
   * it is empty no request is sent, so both type lists stay empty and the type dialog cannot
   * change the selection.
   */
  private void getSupplierCode() {
    String SupplierCode = "";
    if (isEditMode) {
      SupplierCode = SPUtils.getInstance().getString("supplierCd", "");
    } else {
      SupplierCode = SPUtils.getInstance().getString(userPhone + "register_yaoqingma", "");
    }
    LogUtils.e("vv" + SupplierCode);
    if (EmptyUtils.isNotEmpty(SupplierCode)) {
      presenter.getCarType(SupplierCode);
    } else {
      ToastUtils2.showShort("供应商邀请码为空");
    }
  }


  /**
   * Must run after binding, since it writes to the bound views. Edit mode is chosen only when
   * arguments carry isUseLoginVCode set to true.
   */
  private void initData() {


    Bundle arguments = getArguments();
    if (arguments != null && arguments.getBoolean("isUseLoginVCode", false)) {
      this.type = arguments.getInt("type");
      this.vehicleId = arguments.getInt("vehicleId");
      isEditMode = true;
      String unpasstips = arguments.getString("unpasstips");
      if (!TextUtils.isEmpty(unpasstips)) {
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText(unpasstips);
      }
      btnNext.setText("提交");
    } else {
      isEditMode =false;
    }
    // userPhone is read here, before the first key that uses it as a prefix.
    userPhone = SPUtils.getInstance().getString("userName");
    LogUtils.d("手机号" + userPhone);
    if (arguments != null) {
      String removeCarModelCach = arguments.getString("removeCarModelCach");
      // The type is cleared before the cache is read below, so the text view shows it empty; -1 is
      // the id value doClick rejects as "no type".
      if (!TextUtils.isEmpty(removeCarModelCach)) {
        //清除缓存的车型选项
        SPUtils.getInstance().put(userPhone + "register_car_type_which", -1, true);
        SPUtils.getInstance().put(userPhone + "register_car_type", "", true);
        lastselectCarTypePosition = 0;
      }
    }

    String carType = SPUtils.getInstance().getString(userPhone + "register_car_type", "");
    String carNumber = SPUtils.getInstance().getString(userPhone + "register_car_no", "");
    String carLogo = SPUtils.getInstance().getString(userPhone + "register_car_logo", "");
    String carColor = SPUtils.getInstance().getString(userPhone + "register_car_color", "");
    String baodanNumber = SPUtils.getInstance().getString(userPhone + "register_baodan", "");
    String jiazhao1 = SPUtils.getInstance().getString(userPhone + "register_xingshizheng1_pic");
    String jiazhao2 = SPUtils.getInstance().getString(userPhone + "register_xingshizheng2_pic");
    String baodan = SPUtils.getInstance().getString(userPhone + "register_baodan_pic");

    tvCarType.setText(carType);
    if (EmptyUtils.isNotEmpty(carNumber)) {
      etCarNumber.setText(carNumber);
    }
    if (EmptyUtils.isNotEmpty(carLogo)) {
      etCarLogo.setText(carLogo);
    }
    if (EmptyUtils.isNotEmpty(carColor)) {
      etCarColor.setText(carColor);
    }
    if (EmptyUtils.isNotEmpty(baodanNumber)) {
      etBaodanNumber.setText(baodanNumber);
    }
    // A cached URL hides the empty placeholder view, shows the selected-image view and loads the
    // photo into it with Glide; the other two photo slots repeat this.
    if (EmptyUtils.isNotEmpty(jiazhao1)) {//d驾照1的信息
      ivSelectedJiaozhao1.setVisibility(View.VISIBLE);
      ivJiazhao1.setVisibility(View.GONE);
      RequestBuilder<Drawable> request = Glide.with(this).load(jiazhao1);
      request.placeholder(2131231205);
      request.into(ivSelectedJiaozhao1);
    }
    if (EmptyUtils.isNotEmpty(jiazhao2)) {
      ivSelectedJiaozhao2.setVisibility(View.VISIBLE);
      ivJiazhao2.setVisibility(View.GONE);
      RequestBuilder<Drawable> request = Glide.with(this).load(jiazhao2);
      request.placeholder(2131231205);
      request.into(ivSelectedJiaozhao2);

    }
    if (EmptyUtils.isNotEmpty(baodan)) {
      ivSelectedBaodan.setVisibility(View.VISIBLE);
      ivBaodan.setVisibility(View.GONE);
      RequestBuilder<Drawable> request = Glide.with(this).load(baodan);
      request.placeholder(2131231205);
      request.into(ivSelectedBaodan);
    }
    // Called last; the car types arrive later through showCarTypes or onError.
    getSupplierCode();
  }

  /**
   * Stores the id of the type at lastselectCarTypePosition, or -1 when no types were loaded; for
   * example, loaded ids 7 and 9 with position 1 store 9. If the user never picks a type, the
   * position stays 0 and the first id is stored, but the empty type text still fails the check in
   * doClick. Photo URLs are not written here.
   */
  private void saveCacheCarInfo() {
    int carTypeId = -1;
    if (!mCarTypes.isEmpty()) {
      carTypeId = mCarTypes.get(lastselectCarTypePosition).getId();
    }
    //保存车型选项
    SPUtils.getInstance().put(userPhone + "register_car_type_which", carTypeId, true);
    SPUtils.getInstance().put(userPhone + "register_car_type", tvCarType.getText().toString().trim(), true);
    SPUtils.getInstance().put(userPhone + "register_car_no", etCarNumber.getText().toString().trim(), true);
    SPUtils.getInstance().put(userPhone + "register_car_logo", etCarLogo.getText().toString().trim(), true);
    SPUtils.getInstance().put(userPhone + "register_car_color", etCarColor.getText().toString().trim(), true);
    SPUtils.getInstance().put(userPhone + "register_baodan", etBaodanNumber.getText().toString().trim(), true);
  }

  /**
   * Opens the type list with the current type highlighted; taps in the list only record a
   * position, and the dialog's button commits it to the text view.
   */
  private void handleCarType() {
    if (EmptyUtils.isNotEmpty(tvCarType.getText().toString()) && !arrayList.isEmpty()) {
      // indexOf matches only a full label; a bare type name leaves the position as showCarTypes
      // already set it.
      int index = arrayList.indexOf(tvCarType.getText().toString());
      if (index != -1) {
        lastselectCarTypePosition = index;
      }

    }
    View dialogView = LayoutInflater.from(getActivity2()).inflate(2131493037, null);
    Button btnCancel = dialogView.findViewById(2131296826);
    RecyclerView recyclerView = dialogView.findViewById(2131296865);

    CarTypeAdapter adapter = new CarTypeAdapter(mCarTypes, lastselectCarTypePosition);
    // A one-element array, because the lambda below cannot assign to a local variable.
    final int[] pickedPosition = {lastselectCarTypePosition};
    adapter.setListener((id) -> {
      // 处理点击事件
      pickedPosition[0] = id;
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity2())); // 设置布局
    recyclerView.setAdapter(adapter);
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
    builder.customView(dialogView, false);

    MaterialDialog dialog = builder.build();
    btnCancel.setOnClickListener(view -> {
      // arrayList is empty when the car-type request has not returned or returned no types, so
      // the dialog is then only dismissed.
      if (!arrayList.isEmpty()) {
        lastselectCarTypePosition = pickedPosition[0];
        tvCarType.setText(arrayList.get(lastselectCarTypePosition));
      }
      dialog.dismiss();

    });
    dialog.show();
  }


  /**
   * 处理点击事件，下一步时检验输入信息
   */
  public void doClick(View view) {
    // Cases use the IDs bound in RegisterFragment3_ViewBinding: 2131296429 is btnNext, 2131297036
    // tvCarType, and 2131297156 tvTips; the rest are the photo views.
    switch (view.getId()) {
      case 2131296429:
        //下一步
        saveCacheCarInfo();
        String carType = SPUtils.getInstance().getString(userPhone + "register_car_type", "");
        String carNumber = SPUtils.getInstance().getString(userPhone + "register_car_no", "");
        String carLogo = SPUtils.getInstance().getString(userPhone + "register_car_logo", "");
        String carColor = SPUtils.getInstance().getString(userPhone + "register_car_color", "");
        String baodanNumber = SPUtils.getInstance().getString(userPhone + "register_baodan", "");
        String jiazhao1 = SPUtils.getInstance().getString(userPhone + "register_xingshizheng1_pic");
        String jiazhao2 = SPUtils.getInstance().getString(userPhone + "register_xingshizheng2_pic");
        String baodan = SPUtils.getInstance().getString(userPhone + "register_baodan_pic");
        // saveCacheCarInfo has just written this key, so it is -1 only when no car types were
        // loaded.
        int carTypeid = SPUtils.getInstance().getInt(userPhone + "register_car_type_which");
        // Checks run in form order, and the first failure shows its toast and returns without
        // submitting.
        if (EmptyUtils.isEmpty(carType) || carTypeid == -1) {
          ToastUtils2.showShort("车型选择不可为空或供应商邀请码不正确");
          return;
        }
        if (EmptyUtils.isEmpty(carNumber) || EmptyUtils.isEmpty(carNumber.trim())) {
          ToastUtils2.showShort("车牌号码为空");
          return;
        }
        // The plate format is checked by ClickUtils.isPlateNumber on the trimmed cached value.
        boolean validCarNumber = ClickUtils.isPlateNumber(carNumber);
        if (!validCarNumber) {
          ToastUtils2.showShort("车牌号码不正确");
          return;
        }
        if (EmptyUtils.isEmpty(carLogo) || EmptyUtils.isEmpty(carLogo.trim())) {
          ToastUtils2.showShort("车辆品牌不可为空");
          return;
        }
        if (EmptyUtils.isEmpty(carColor) || EmptyUtils.isEmpty(carColor.trim())) {
          ToastUtils2.showShort("车辆颜色不可为空");
          return;
        }
        if (EmptyUtils.isEmpty(baodanNumber) || EmptyUtils.isEmpty(baodanNumber.trim())) {
          ToastUtils2.showShort("保单编号不可为空");
          return;
        }
        if (EmptyUtils.isEmpty(jiazhao1)) {
          ToastUtils2.showShort("行驶证不可为空");
          return;
        }
        if (EmptyUtils.isEmpty(jiazhao2)) {
          ToastUtils2.showShort("行驶证不可为空");
          return;
        }
        if (EmptyUtils.isEmpty(baodan)) {
          ToastUtils2.showShort("保单照片不可为空");
          return;
        }

        // Edit mode sends the car with its type and vehicleId; registration submits the whole
        // wizard. Either result comes back through onRegisterSuccess or onError.
        if (isEditMode) {//修改信息
          presenter.addCar(this.type, vehicleId);
          // The flag is cleared here, whatever outcome is later reported.
          SPUtils.getInstance().put("showunpasscarinfo", false);


        } else {
          presenter.submitRegistration();

        }
        break;
      case 2131297036:
        //选择车型
        handleCarType();
        break;
      // The placeholder view (ivBaodan) and the selected-image view (ivSelectedBaodan) both start
      // a policy pick, so a chosen photo can be replaced; the licence slots are paired the same
      // way.
      case 2131296597:
        pickingJiazhao1 = false;
        pickingJiazhao2 = false;
        pickingBaodan = true;
        showPhotoPickerDialog();
        break;
      case 2131296620:
        pickingJiazhao1 = true;
        pickingJiazhao2 = false;
        pickingBaodan = false;
        showPhotoPickerDialog();
        break;
      case 2131296621:
        pickingJiazhao1 = false;
        pickingJiazhao2 = true;
        pickingBaodan = false;
        showPhotoPickerDialog();
        break;
      case 2131296630:
        pickingJiazhao1 = false;
        pickingJiazhao2 = false;
        pickingBaodan = true;
        showPhotoPickerDialog();
        break;
      case 2131296633:
        pickingJiazhao1 = true;
        pickingJiazhao2 = false;
        pickingBaodan = false;
        showPhotoPickerDialog();
        break;
      case 2131296634:
        pickingJiazhao1 = false;
        pickingJiazhao2 = true;
        pickingBaodan = false;
        showPhotoPickerDialog();
        break;
      // Posts the string event on RxBus, and nothing changes on this screen.
      case 2131297156://点击车辆审批未通过弹窗
        RxBus.getInstance().post("carinfoUnPassDialog");
        break;
      default:

        break;
    }
  }

  @Override
  public void onSubmitSuccess() {

  }


  /**
   * Item 0 asks for the camera permission and takes a photo only if it is granted; a denial does
   * nothing. Item 1 opens the gallery with request code 111. The picking flags set by doClick stay
   * in place until the upload returns.
   */
  private void showPhotoPickerDialog() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
    builder.title("上传图片");
    builder.items(R.array.register_pick_photo_items);
    builder.itemsCallback((dialog, itemView, which, charSequence) -> {

      switch (which) {
        case 0:
          new RxPermissions(getActivity2()).request(new String[]{Manifest.permission.CAMERA}).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
              takePhoto();
            }
          });
          break;
        case 1:
          Intent intent = new Intent(Intent.ACTION_PICK);
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
          startActivityForResult(intent, 111);
          break;
      }

    });
    MaterialDialog actionSheetDialog = builder.build();
    actionSheetDialog.show();
  }


  /**
   * The photo always goes to head.jpg in the external cache directory, overwriting the last one,
   * and the 112 branch of onActivityResult reads that same path. From API 23 a FileProvider URI
   * with the package name plus ".provider" as authority and read/write grants is used; older
   * versions get a plain file URI.
   */
  private void takePhoto() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File imgFile = new File(getActivity2().getExternalCacheDir() + "/head.jpg");
    Uri uri = Uri.fromFile(imgFile);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      uri = FileProvider.getUriForFile(getActivity2(), getActivity2().getPackageName() + ".provider", imgFile);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    startActivityForResult(intent, 112);
  }

  /**
   * Edit mode shows a toast that depends on type and closes the activity; registration posts the
   * integer 4 on RxBus.
   */
  @Override
  public void onRegisterSuccess() {
    showLoading(false);
    if (isEditMode) {
      if (this.type == 1) {
        ToastUtils2.showShort("新增车辆成功");
      } else {
        ToastUtils2.showShort("修改车辆成功");
      }
      getActivity().finish();
    } else {
      RxBus.getInstance().post(4);
    }
  }

  @Override
  public void showIdCardError(String msg) {
    showLoading(false);

  }

  @Override
  public void showMessage(String msg) {
    showLoading(false);
  }

  /**
   * With a non-empty URL, the flags choose the slot: its selected view is shown, the placeholder
   * hidden, and the URL cached under that slot's key for doClick to validate. An empty URL still
   * shows the success toast but changes nothing.
   */
  @Override
  public void showSmsCode(String url) {
    showLoading(false);
    ToastUtils2.showShort("图片上传成功");
    if (EmptyUtils.isNotEmpty(url)) {
      ImageView imageView;
      if (pickingJiazhao1) {
        imageView = ivSelectedJiaozhao1;
        imageView.setVisibility(View.VISIBLE);
        ivJiazhao1.setVisibility(View.GONE);
        SPUtils.getInstance().put(userPhone + "register_xingshizheng1_pic", url, true);

      } else if (pickingJiazhao2) {
        imageView = ivSelectedJiaozhao2;
        imageView.setVisibility(View.VISIBLE);
        ivJiazhao2.setVisibility(View.GONE);
        SPUtils.getInstance().put(userPhone + "register_xingshizheng2_pic", url, true);

      } else {
        imageView = ivSelectedBaodan;
        imageView.setVisibility(View.VISIBLE);
        ivBaodan.setVisibility(View.GONE);
        SPUtils.getInstance().put(userPhone + "register_baodan_pic", url, true);
      }
      RequestBuilder<Drawable> request = Glide.with(this).load(url);
      request.placeholder(2131231205);
      request.into(imageView);

    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; cancelled picks are ignored.
    if (resultCode == -1) {
      switch (requestCode) {
        case 111://从相册选择
          if (data.getData() != null) {
            String photo = null;
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
              try {
                // Reads the file path from the MediaStore DATA column and passes it as a one-item
                // list to compressPics; a null cursor or missing column throws inside the try and
                // ends in the error toast.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getActivity().getContentResolver();
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                photo = cursor.getString(columnIndex);
                cursor.close();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(photo);
                LogUtils.e("photo:" + photo);
                presenter.compressPics(paths);
              } catch (Exception e) {
                ToastUtils2.showShort("图片获取压缩出错" + e.getMessage());
              }
            }
          }
          break;
        case 112://拍照
          try {
            ArrayList<String> paths = new ArrayList<>();
            // Same fixed path that takePhoto handed to the camera.
            paths.add(getActivity2().getExternalCacheDir() + "/head.jpg");
            presenter.compressPics(paths);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
      }
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated root is kept and reused when the view is recreated, but binding, a new
    // presenter and initData run every time. Binding must come before initData, which writes to
    // the views.
    if (rootView == null) {
      rootView = inflater.inflate(2131492988, container, false);
    }
    unbinder = ButterKnife.bind(this, rootView);
    presenter = new RegisterPresenter(this);
    initData();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields, which is why showCarTypes checks tvCarType for null.
    unbinder.unbind();
  }

  @Override
  public void onError(String msg) {
    showLoading(false);
    ToastUtils2.showShort(msg);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Saves the typed fields whenever the screen stops, so leaving and returning keeps the draft.
    saveCacheCarInfo();
  }

  /**
   * Turns a dash-separated seat count into front/middle/back text: "2-3" becomes "前2-后3", and
   * "2-2-3" becomes "前2-中2-后3". Input without a dash is returned unchanged, as is the input when
   * an exception is caught.
   */
  private String formatSeatLayout(String input) {
    // 基础布局样式：前x后x
    StringBuilder result = new StringBuilder("前");
    try {
      // 获取座椅布局（通过分割符划分）
      if (input.contains("-")) {
        String[] layout = input.split("-");
        if (layout.length == 2) {
          // 前x后x
          result.append(layout[0]).append("-").append("后").append(layout[1]);
        } else if (layout.length > 2) {
          // 前x中x后x
          result.append(layout[0]); // 前面部分

          for (int i = 1; i < layout.length - 1; i++) {
            result.append("-").append("中").append(layout[i]).append("-");
          }

          result.append("后").append(layout[layout.length - 1]); // 后面部分
        }
        input = result.toString();
      }
    } catch (Exception e) {
    }

    return input;
  }

  /**
   * 显示车型列表
   */
  @Override
  public void showCarTypes(GetCarTypeResBean data) {
    // Both lists are cleared and refilled in step; a type with a seat layout gets it appended to
    // its label, so the label differs from the bare name.
    showLoading(false);
    mCarTypes.clear();
    arrayList.clear();
    if (data != null && data.getData() != null && data.getData().size() > 0) {
      for (GetCarTypeResBean.DataBean dataBean : data.getData()) {
        mCarTypes.add(dataBean);
        if (TextUtils.isEmpty(dataBean.getRowsSeatNum())) {
          arrayList.add(dataBean.getName());
        } else {
          arrayList.add(dataBean.getName() + " (座椅布局:" + formatSeatLayout(dataBean.getRowsSeatNum()) + ")");
        }


      }
      // tvCarType can be null if the response arrives after the view has been unbound.
      // The wizard's draft holds the label, a car opened for editing only the type's bare name.
      if (tvCarType != null) {
        String shown = tvCarType.getText().toString();
        for (int i = 0; i < mCarTypes.size(); i++) {
          // The loop does not break, so the last type whose label or bare name equals the shown
          // text sets the position; with no match, the previous position stays.
          if (shown.equals(arrayList.get(i)) || shown.equals(mCarTypes.get(i).getName())) {
            lastselectCarTypePosition = i;
          }
        }
      }
    } else if (tvCarType != null) {
      // With no types, the shown type is cleared, so the next save stores an empty type and the id
      // -1.
      tvCarType.setText("");
    }


  }

  @Override
  public void showRegisterResult(Integer code, String msg) {
    showLoading(false);

  }
}
