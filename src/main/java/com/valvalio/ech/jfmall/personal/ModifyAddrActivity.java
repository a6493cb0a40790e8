/*
 * Form for adding or editing a delivery address, chosen by the "type" extra (1 edits, any other
 * value adds). onCreate binds the fields, listeners and handler. In edit mode it then copies the
 * serialized "address" extra into the form through fillFields; in add mode it hides the save
 * button and, when "pushOrder" is set, prefills the province from the user's mobile province.
 * addrOnClick starts AddressSelectedActivity for a result, and onActivityResult copies the chosen
 * names and codes back into the form. Save, modify and delete each show a progress dialog and then
 * run on their own thread.
 */
package com.valvalio.ech.jfmall.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.AddressGetIdDao;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.AddressSelectedActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.InputValidator;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * New &  Revise address page
 */
public class ModifyAddrActivity extends JFMallActivity {

    String pageTitle;
    Intent intent;
    String extraValue;
    UserModel currentUser;
    EditText receiverNameEdit;
    EditText receiverMobileEdit;
    EditText addressDetailEdit;
    EditText customerCodeEdit;
    AddressModel currentAddress;
    AddressModel originalAddress;
    private Button confirmButton;
    CheckBox addToCommonCheck;
    private LinearLayout provinceLayout;
    private LinearLayout cityLayout;
    private LinearLayout areaLayout;
    TextView provinceNameText;
    TextView cityNameText;
    TextView areaNameText;
    TextView provinceCodeText;
    TextView cityCodeText;
    TextView areaCodeText;

    private RelativeLayout rightLayout;
    private Button saveButton;
    /**
     * In edit mode, position and size come from the "position" and "size" extras, both defaulting
     * to 0; fillFields uses size to decide whether the confirm button appears for a main address.
     */
    int position;
    private int size;
    Boolean isMain;
    private TextView titleText;
    /**
     * The value 1 selects edit mode; the default 0 and any other value select add mode.
     */
    int type;

    Handler handler;
    /**
     * Input snapshot read by checkFormat. Nothing in this class copies the EditTexts into these
     * fields, so they must be assigned before checkFormat runs.
     */
    String name;
    String telephone;
    String province;
    String city;
    String area;
    String tempAddress;
    String tempMobile;
    String tempName;
    String detailAddress;
    String postCode;
    int savedPosition;
    /**
     * Read from the intent only in add mode, so it stays false while editing.
     */
    boolean pushOrder = false;

    /**
     * Result of the latest checkFormat run; it stays true until a check fails.
     */
    Boolean formatValid = true;

    public List<ProductModel> productList = new ArrayList<ProductModel>();
    // 回调监听
    ICallBack callBack = new ModifyAddrCallBack(this);
    // 对话框接口
    SDKDialogClickListener dialogClickListener = new ModifyAddrDialogListener(this);
    // 取消进度对话框接口
    OnProgressCancelCallBack progressCancelCallBack = new ModifyAddrProgressCancelListener(this);

    // 填充地址信 Populated with address information
    private void fillFields() {
        // 获取页面反馈地址信息
        currentAddress = (AddressModel) this.getIntent().getExtras().getSerializable("address");
        // 设置收件人姓名 Set the recipients name
        receiverNameEdit.setText(currentAddress.getOrder_receiver_name());
        // 设置收件人电 Set the recipient's phone
        receiverMobileEdit.setText(currentAddress.getOrder_receiver_mobile());
        // 设置客户详细地址 Set the customer's address
        addressDetailEdit.setText(currentAddress.getCustomer_addr());
        // Set the customer code
        customerCodeEdit.setText(currentAddress.getCustomer_code());
        // Region names and region codes are both written here; addrOnClick later reads the three
        // code views back to preset the picker.
        provinceNameText.setTextColor(this.getResources().
                getColor(GeneralUtil.findColorID("jfmall_black")));
        cityNameText.setTextColor(this.getResources().
                getColor(GeneralUtil.findColorID("jfmall_black")));
        areaNameText.setTextColor(this.getResources().
                getColor(GeneralUtil.findColorID("jfmall_black")));
        provinceNameText.setText(currentAddress.
                getOrder_receiver_province());
        cityNameText.setText(currentAddress.getOrder_receiver_city());
        areaNameText.setText(currentAddress.getOrder_receiver_area());
        provinceCodeText.setText(currentAddress.getOrder_receiver_province_code());
        cityCodeText.setText(currentAddress.getOrder_receiver_city_code());
        areaCodeText.setText(currentAddress.getOrder_receiver_area_code());

        // 设置CheckBox选框的勾选状态 set CheckBox checkbox state
        if (currentAddress.getMainFlag() != 1) {
            // A non-main address shows the checkbox unchecked; a main address (flag 1) has it
            // checked, with its layout visibility left unchanged.
            addToCommonCheck.setVisibility(View.VISIBLE);
        } else {
            addToCommonCheck.setChecked(true);
        }

        // With more than one address, hide the button for the main address
        if (size > 1) {
            // Example: size 3 with flag 1 hides the confirm button, while size 1 keeps it visible
            // even for the main address; a non-main address always shows it.
            if (currentAddress.getMainFlag() == 1) {
                confirmButton.setVisibility(View.GONE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }

        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the progress dialog, then hands only the address id to ModifyAddressThread.
     */
    final void modifyAddress(AddressModel addressModel) {
        ModuleInterface.getInstance().showProgressDialog(this,
                progressCancelCallBack);
        String addrId = addressModel.getAddr_id();
        new ModifyAddressThread(this, addrId).start();
    }

    final void deleteAddress() {
        // The address to delete is read again from the launching intent's "address" extra, not
        // taken from currentAddress.
        AddressModel addressModel = (AddressModel) this.getIntent()
                .getSerializableExtra("address");
        ModuleInterface.getInstance().showProgressDialog(this,
                progressCancelCallBack);
        new DeleteCurrentAddressThread(this, addressModel).start();
    }

    final void saveAddressOnServer() {
        ModuleInterface.getInstance().showProgressDialog(this,
                progressCancelCallBack);
        new SaveAddressThread(this).start();

    }


    /**
     * Chooses how the region picker opens. With city code "0": from the order page, the picker
     * locks to the user's mobile province with city and area "0"; otherwise it opens the province
     * wheel with locate false and no codes. With any other city code, all three current codes are
     * passed with locate true, and the province wheel shows unless the form came from the order
     * page.
     */
    public void addrOnClick() {
        Intent intent = new Intent(this, AddressSelectedActivity.class);
        intent.putExtra("dbType", 1);
        String cityCode = cityCodeText.getText().toString();
        if ("0".equals(cityCode)) {
            //来自下单页
            if (pushOrder) {
                intent.putExtra("showProWheelView", false);
                intent.putExtra("locate", true);
                //定位到用户省份
                String pro = GlobalUtil.getInstance(this).
                        user.getMobileProvince();
                intent.putExtra("provinceCode", pro);
                intent.putExtra("cityCode", "0");
                intent.putExtra("areaCode", "0");
            } else {
                intent.putExtra("locate", false);
                intent.putExtra("showProWheelView", true);
            }
        } else {
            if (pushOrder) {
                intent.putExtra("showProWheelView", false);
            } else {
                intent.putExtra("showProWheelView", true);
            }
            intent.putExtra("locate", true);
            intent.putExtra("provinceCode",
                    provinceCodeText.getText().toString());
            intent.putExtra("cityCode", cityCodeText.getText().toString());
            intent.putExtra("areaCode", areaCodeText.getText().toString());
        }

        // The request code is 888; onActivityResult does not check it and reacts only to result
        // code 999.
        startActivityForResult(intent, 888);
    }

    /**
     * 校验 格式
     */
    public void checkFormat() {

        // Each check runs only if every earlier one passed, so formatValid ends false at the first
        // failing field and later fields are skipped. The order is name, telephone, province,
        // city, area, detail address, postcode.
        formatValid = InputValidator.checkTextValue("收货人姓名", getResources().getString(
                GeneralUtil.findStringID("jfmall_name_patten")), name, this, false,
                Integer.toString(1), null);

        if (formatValid) {

            // Only the telephone check passes its own error message, which gives sample formats.
            formatValid = InputValidator.checkTextValue(
                    "联系电话",
                    getResources().getString(
                            GeneralUtil.findStringID("jfmall_telephone_patten")),
                    telephone, this, false, Integer.toString(1),
                    "联系电话格式不正确！（例如：010-88888888或13800138000）");

            if (formatValid) {
                // The three region fields pass type argument "2" and no pattern, unlike the text
                // fields, which pass "1" and a pattern.
                formatValid = InputValidator.checkTextValue("省份", null, province, this,
                        false, Integer.toString(2), null);

                if (formatValid) {
                    formatValid = InputValidator.checkTextValue("城市", null, city, this,
                            false, Integer.toString(2), null);

                    if (formatValid) {

                        formatValid = InputValidator.checkTextValue("地区", null, area, this,
                                false, Integer.toString(2), null);

                        if (formatValid) {

                            formatValid = InputValidator
                                    .checkTextValue(
                                            "详细地址",
                                            getResources()
                                                    .getString(
                                                            GeneralUtil.findStringID("jfmall_address_patten")),
                                            detailAddress, this, false, Integer.toString(1),
                                            null);

                            if (formatValid) {
                                // The postcode pattern is six decimal digits.
                                formatValid = InputValidator.checkTextValue("邮编",
                                        "\\d{6}", postCode, this, false, Integer.toString(1), null);
                                if (formatValid) {
                                }
                            }

                        }

                    }
                }

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 is handled, and any other result changes nothing. The "retData" map
        // supplies names and codes under fixed keys, and each value is cast to CharSequence before
        // display.
        if (resultCode == 999) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> mapObj = (HashMap<String, Object>) data
                    .getSerializableExtra("retData");
            provinceNameText.setTextColor(this.getResources().
                    getColor(GeneralUtil.findColorID("jfmall_black")));
            cityNameText.setTextColor(this.getResources().
                    getColor(GeneralUtil.findColorID("jfmall_black")));
            areaNameText.setTextColor(this.getResources().
                    getColor(GeneralUtil.findColorID("jfmall_black")));
            provinceNameText.setText((CharSequence) mapObj.get("provinceName"));
            cityNameText.setText((CharSequence) mapObj.get("cityName"));
            areaNameText.setText((CharSequence) mapObj.get("areaName"));

            provinceCodeText.setText((CharSequence) mapObj.get("provinceCode"));
            cityCodeText.setText((CharSequence) mapObj.get("cityCode"));
            areaCodeText.setText((CharSequence) mapObj.get("areaCode"));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(GeneralUtil.findLayoutID("jfmall_modify_order_addr"));
        super.onCreate(savedInstanceState);
        titleText = (TextView) findViewById(GeneralUtil.findID("titleText"));
        addToCommonCheck = (CheckBox) findViewById(GeneralUtil.findID("add_to_common"));
        confirmButton = (Button) findViewById(GeneralUtil.findID("comfirm_addr"));
        intent = this.getIntent();
        currentUser = GlobalUtil.getInstance(this).user;
        // type defaults to 0, which selects add mode.
        type = this.getIntent().getIntExtra("type", 0);
        if (type == 1) {
            position = intent.getIntExtra("position", 0);
            // A missing size becomes 0, which fillFields treats like a single address, so the
            // confirm button is shown.
            size = intent.getIntExtra("size", 0);
            titleText.setText(GeneralUtil.findStringID("jfmall_address_modify"));
            confirmButton.setText(GeneralUtil.
                    findStringID("jfmall_delete_address_ok_button_text"));
        } else {
            // pushOrder is read only here, so it stays false in edit mode.
            pushOrder = this.getIntent().getBooleanExtra("pushOrder", false);
            titleText.setText(GeneralUtil.findStringID("jfmall_address_add"));
        }


        receiverNameEdit = (EditText) findViewById(GeneralUtil
                .findID("order_receiver_name_content"));
        receiverMobileEdit = (EditText) findViewById(GeneralUtil
                .findID("order_receiver_mobile_content"));
        addressDetailEdit = (EditText) findViewById(GeneralUtil
                .findID("customer_addr_content"));
        customerCodeEdit = (EditText) findViewById(GeneralUtil
                .findID("customer_code_content"));
        provinceLayout = (LinearLayout) findViewById(
                GeneralUtil.findID("province_layout"));
        cityLayout = (LinearLayout) findViewById(
                GeneralUtil.findID("city_layout"));
        areaLayout = (LinearLayout) findViewById(
                GeneralUtil.findID("area_layout"));
        provinceNameText =
                (TextView) findViewById(GeneralUtil.findID("province_name"));
        cityNameText =
                (TextView) findViewById(GeneralUtil.findID("city_name"));
        areaNameText =
                (TextView) findViewById(GeneralUtil.findID("area_name"));
        provinceCodeText =
                (TextView) findViewById(GeneralUtil.findID("province_code"));
        cityCodeText =
                (TextView) findViewById(GeneralUtil.findID("city_code"));
        areaCodeText =
                (TextView) findViewById(GeneralUtil.findID("area_code"));

        rightLayout = (RelativeLayout) findViewById(GeneralUtil.findID("titleBtnRight_rel"));
        saveButton = (Button) findViewById(GeneralUtil.findID("titleRightButton"));
        rightLayout.setVisibility(View.VISIBLE);
        // The background is removed and a label is set, so the title bar's right button shows text
        // instead of an image.
        saveButton.setBackgroundDrawable(null);
        saveButton.setText(GeneralUtil.findStringID("jfmall_save_address_ok_button_text"));
        saveButton.setTextSize(17.0f);

        provinceLayout.setOnClickListener(new ProvinceClickListener(this));
        cityLayout.setOnClickListener(new CityClickListener(this));
        areaLayout.setOnClickListener(new AreaClickListener(this));
        handler = new ModifyAddrHandler(this);

        saveButton.setOnClickListener(new SaveAddressClickListener(this));
        confirmButton.setOnClickListener(new ConfirmAddressClickListener(this));
        if (type == 1) {
            // fillFields runs after every view is bound because it writes into them, and it needs
            // the "address" extra from the edit caller.
            fillFields();
        } else {
            // Add mode has no save button in the title bar; the confirm button remains.
            saveButton.setVisibility(View.GONE);
            if (pushOrder) {
                // The province code view gets the user's mobile province code, and the name view
                // gets the name that AddressGetIdDao looks up for that code.
                provinceCodeText.setText(GlobalUtil.getInstance(this).
                        user.getMobileProvince());
                AddressGetIdDao addressGetId = new AddressGetIdDao(
                        this);
                provinceNameText.setText(addressGetId.getProvinceNameByCode(
                        GlobalUtil.getInstance(this).user.
                                getMobileProvince(), 1));
            }
        }

    }
}
