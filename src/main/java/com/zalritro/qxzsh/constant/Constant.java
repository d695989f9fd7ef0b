/*
 * Collects values that several screens and services must agree on: intent extra keys and request
 * codes exchanged between activities, type and sign-code strings, the server base URL, and fixed
 * page addresses. Most members are compile-time constants, so a sender and its receiver stay in
 * step only while both read the same field. UPLOAD_MAP and Cache.cachePcdBeans are the exception:
 * they are mutable static collections shared by every caller in the process for its whole
 * lifetime.
 */
package com.zalritro.qxzsh.constant;

import com.zalritro.qxzsh.bean.PcdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {

    /**
     * Non-final and mutable, so any code may add, remove or even replace the whole map; it starts
     * empty, and a plain HashMap gives no protection when two threads write at once.
     */
    public static Map<String, Integer> UPLOAD_MAP = new HashMap<>();

    /**
     * AES accepts only 16, 24 or 32 byte keys; this value is 16 characters, so changing its length
     * breaks any cipher built from its bytes in a single-byte encoding.
     */
    public static final String AES_KEY = "YOUR_AES_KEY_16B";

    /**
     * Intent extra names: the string value, not the field name, is what travels in the Intent, so
     * editing a value breaks any screen still reading the old key.
     */
    public static final String EXTRA_FORM = "to_login_form";
    public static final String EXTRA_START_PARAM = "startParam";
    public static final String EXTRA_IS_FORM_WECHAT = "is_form_wechat";
    public static final String EXTRA_WECHAT_INFO = "wechatLoginInfo";
    public static final String EXTRA_LEASING_SCHEME_INFO_ID = "extra_leasing_scheme_info_id";

    /**
     * Reading one of these keys when it was never put returns null or the default given to the
     * Intent getter, not an error.
     */
    public static final String EXTRA_ORDER_NUMBER = "OrderNumber";
    public static final String EXTRA_ORDER_NUMBER_LIST = "OrderNumberList";
    public static final String EXTRA_ORDER_STATUS = "OrderStatus";
    public static final String EXTRA_ORDER_SPU_ID = "order_spuId";
    public static final String EXTRA_ORDER_STATUS_PAGE = "orderStatusPage";
    public static final String EXTRA_ORDER_OUTSOURCINGSTATUS = "outsourcingStatus";
    public static final String EXTRA_ORDER_STATUS_INFO = "OrderStatusInfoBean";
    public static final String EXTRA_ORDER_RETURNCARAMOUNT = "returnCarAmount";
    public static final String EXTRA_COLLECT_ITEM_BEAN = "CollectItemBean";
    public static final String EXTRA_DATA_LIST = "extra_data_list";
    public static final String EXTRA_VISIBLE = "extra_visible";
    /**
     * Request codes are matched in activity results to tell which launched screen answered, so
     * each must stay distinct; the merchant-choosing flow uses three adjacent values, one each for
     * scan, plain choice and search.
     */
    public static final int REQUEST_CODE_CHOOSE_MERCHANTS_SCAN = 0x8020, REQUEST_CODE_CHOOSE_MERCHANTS = 0x8021, REQUEST_CODE_CHOOSE_MERCHANTS_SEARCH = 0x8022;
    public static final String EXTRA_SEARCH_RESULT = "extra_search_result";
    public static final String EXTRA_SCAN_ACTIVITY_SCAN_METHOD = "scan_method_name";
    public static final String EXTRA_SCAN_ACTIVITY_SCAN_EXTRA_STR = "scan_extra_str";
    public static final String EXTRA_SCAN_ACTIVITY_REQUEST_CODE = "requestCode";
    public static final String EXTRA_SCAN_ACTIVITY_SCAN_RESULT = "scan_result";
    public static final String EXTRA_DEALER_ID = "dealerId";
    public static final String EXTRA_SEARCH_MERCHANT_BEAN = "search_merchant_bean";
    public static final String EXTRA_COMPLAIN_EVENT_ID = "complainEventId";
    public static final String EXTRA_CHOOSE_MERCHANTS_A_CHOOSE_RESULT = "choose_result";
    public static final String EXTRA_CONTENT = "extra_content";
    /**
     * All request codes in this class are currently distinct; reusing one would route a result to
     * the wrong handler.
     */
    public static final int REQUEST_CODE_PICK_FAMILY_CONTACT = 0x8010;
    public static final int REQUEST_CODE_PICK_EMERGENCY_CONTACT = 0x8011;
    public static final int REQUEST_CODE_PICK_FAMILY_CONTACT_RELATIONSHIP = 0x8031;
    public static final int REQUEST_CODE_PICK_EMERGENCY_CONTACT_RELATIONSHIP = 0x8032;
    public static final int REQUEST_CODE_PINK_MARITAL_STATUS = 0x8030;
    public static final int REQUEST_CODE_PICK_CONTRACT_TYPE_STATUS = 0x8034;
    public static final int REQUEST_CODE_PICK_RESIDENCE_STATUS = 0x8033;
    public static final int REQUEST_CODE_PICK_ETHNIC = 0x8035;
    public static final int REQUEST_CODE_PICK_SPU = 0x8036;
    public static final int REQUEST_CODE_PICK_SHOP = 0x8037;
    public static final int REQUEST_CODE_FACE_VERIFY = 0x8040;
    public static final int REQUEST_CODE_SEARCH_CAR_MODEL = 0x8051;
    public static final String EXTRA_CARD_HOLDER = "cardHolder";
    public static final String EXTRA_CHANNEL = "channel";
    /**
     * Two route kinds compared by value; any other number matches neither.
     */
    public static final int ROUTE_TYPE_DRIVE = 2;
    public static final int ROUTE_TYPE_RIDE = 4;
    public static final String EXTRA_IS_CHANGE_BANK_CARD = "isChangeBankCard";
    public static final String EXTRA_BANK_CARD = "bank_card";
    public static final String EXTRA_PUSH_BEAN = "pushBean";
    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_LIMIT = "limit";
    public static final String EXTRA_HR_ID = "hrId";
    public static final String EXTRA_FRIEND_PAY = "FriendPay";
    public static final String EXTRA_DATE_OPTION = "extra_date_option";
    public static final String EXTRA_ITEM_NUM = "extra_item_num";
    public static final String EXTRA_PICK_ITEM = "extra_pick_item";
    public static final String EXTRA_PICK_POSITION = "extra_pick_position";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MENU_ID = "extra_menu_id";
    public static final String EXTRA_TYPE_VIEW = "extra_type_view";
    public static final String EXTRA_TYPE_EDIT = "extra_type_edit";
    public static final String EXTRA_TYPE_ADD = "extra_type_add";
    public static final String EXTRA_ROLE_ID = "role_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_SPU_ID = "spuId";
    public static final String EXTRA_AMOUNT = "moneyAmount";
    public static final String EXTRA_SELECT_DATE_START = "extra_select_date_start";
    public static final String EXTRA_SELECT_DATE_END = "extra_select_date_end";
    public static final String EXTRA_SELECT_DATE_ACTIVITY_TITLE = "extra_select_date_activity_title";
    public static final String EXTRA_SEARCH_KEY = "searchKey";
    public static final String EXTRA_ACTIVITY_SKU_ID = "activity_sku_id";
    public static final String EXTRA_ACTIVITY_MODEL_ID = "activity_model_id";
    public static final String EXTRA_ACTIVITY_CODE = "activity_code";
    public static final String EXTRA_ACTIVITY_NAME = "activity_name";
    public static final String EXTRA_ACTIVITY_TITLE = "title";
    public static final String EXTRA_ACTIVITY_DEALER_BEAN = "activity_dealer_bean";
    public static final String EXTRA_OPEN_DIALOG = "open_dialog";
    public static final int REQUEST_CODE_REQUEST_ALIPAY_BACK = 0x8001;

    /**
     * Compared as exact strings, so case matters: TYPE_DEALER is upper case while the other two
     * are lower case.
     */
    public static final String TYPE_DIRECT_SALE_STORE = "direct_sale_store";
    public static final String TYPE_FRANCHISEE = "franchisee";
    public static final String TYPE_DEALER = "DEALER";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Reads the qxzsh.baseUrl system property on every call and falls back to the built-in address
     * when it is unset, so a value set with -Dqxzsh.baseUrl or System.setProperty before the call
     * wins; callers that keep the returned string keep the old address.
     */
    public static final String getBaseUrl() {
        return System.getProperty("qxzsh.baseUrl", "http://service.example");
    }


    /**
     * The list starts empty and lives for the whole process; whatever one caller stores here every
     * other caller sees, and nothing in this class ever clears or refreshes it.
     */
    public static class Cache {
        public static List<PcdBean> cachePcdBeans = new ArrayList<>();
    }

    /**
     * Each value equals its field name, and these exact strings are what callers pass as a sign
     * code type, so renaming a field leaves the string unchanged while editing a value changes
     * what is passed.
     */
    public static class SignCodeType {
        public static final String addBankCard = "addBankCard";
        public static final String modifyBankCard = "modifyBankCard";
        public static final String addAliPay = "addAliPay";
        public static final String modifyAliPay = "modifyAliPay";
        public static final String commonWithdrawal = "commonWithdrawal";
        public static final String quickWithdrawal = "quickWithdrawal";
        public static final String resetPassword = "resetPassword";
    }

    /**
     * Fixed page addresses, independent of getBaseUrl, so changing the base URL property does not
     * move any of them.
     */
    public static class URL {
        public static final String WTKKSQS = "http://pages.example/page/koukuan_shouquan.php";
        public static final String FZXDXSCNS = "http://pages.example/page/feidaxuesheng_chengnuoshu.php";
        public static final String GRJKHT = "http://pages.example/page/jiekuan_hetong.php";
        public static final String GRXISJSYSQS = "http://pages.example/page/xinxishouji.php";
        public static final String SQWTS = "http://pages.example/page/weituo_shouquan.php";

        /**
         * Help and agreement pages grouped by path; the last two differ from each other only in
         * their id query value.
         */
        public static final String WECHAT_PUBLIC_ACCOUNT = "http://static.example/help/capp/html/wechat.html";
        public static final String AUTHORIZATION_MANAGEMENT = "http://static.example/help/capp/html/privateinfo.html";
        public static final String USER_AGREEMENT = "http://static.example/agreements/CAppUserAgreement.html";
        public static final String USER_INFO_HELP_INFO = "http://static.example/help/capp/html/help.html";
        public static final String USER_INFO_AUTHORIZATION = "http://static.example/agreements/CAppUserInfoAuthorization.html";
        public static final String USER_INFO_QUERY_AUTHORIZATION = "http://static.example/agreements/CAppUserInfoQueryAuthorization.html";
        public static final String USER_INFO_ABOUT_US = "http://static.example/others/CAppAboutUs.html";
        public static final String PRIVACY_POLICY = "http://docs.example/doc/index.php?id=4";
        public static final String USER_SERVICE_AGREEMENT = "http://docs.example/doc/index.php?id=2";
    }
}
