/*
 * Central static store of server endpoints and of session and app values. Each endpoint string is
 * BASE_URL plus a fixed path, built by refreshUrl, which the static initializer runs once when the
 * class is first used. Any later change to BASE_URL leaves every endpoint on the old prefix until
 * refreshUrl is called again. The login-state and configuration values are plain mutable public
 * statics, shared by every reader and writer in the process.
 */
package com.lanvalor.wuCheHFD_shipper.common;

/**
 * Description: 服务器地址与接口，BASE_URL 可修改（保存在 ip_key），修改后调用 refreshUrl()
 */
public class UrlContent {
    /**
     * Must end with "/" because every path in refreshUrl is appended without a leading slash; for
     * example, a base ending in ":8080/" plus "api/login" gives ":8080/api/login", while a base
     * without the slash would run "8080api" together.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    //登录后的状态
    public static String TOKEN = "";
    public static String USER_CODE = "";
    public static String USER_PHONE = "";
    public static String PARTY_TYPE = "";
    /**
     * Starts at 0 until something assigns it; the statics here are not persisted by this class, so
     * they reset whenever the process restarts.
     */
    public static int AUTH_STATUS = 0;
    public static String INDEPENDENT_CHECKOUT = "";

    //应用配置
    public static String BRANCH_CODE = "HFD";
    public static String CLIENT_ID = "wuche_shipper_hfd";
    public static String CLIENT_SECRET = "wuche_shipper_hfd_secret";
    public static String DEVICE_ID = "android";
    public static String TEL_PHONE = "400-800-0000";
    public static int SECOND_UPLOAD_DETAIL = 0;

    /**
     * The endpoint fields stay null until refreshUrl runs. The static block runs during class
     * initialization, before any outside code can read them.
     */
    public static String ABOUT_US_URL;
    public static String ACCEPT_VEHICLE_URL;
    public static String ACCOUNTING_URL;
    public static String ADD_VEHICLE_TEAM_URL;
    public static String ADJUST_PRICE_URL;
    public static String APPLY_FOR_PAYMENT_URL;
    public static String BANK_CARD_URL;
    public static String CANCEL_ORDER_URL;
    public static String CAR_SOURCE_URL;
    public static String CERTIFICATION_INFO_URL;
    public static String CERTIFICATION_URL;
    public static String CHANGE_PASSWORD_URL;
    public static String CITES_URL;
    public static String COMMENT_FORM_URL;
    public static String COMMON_ROUTE_URL;
    public static String COMPLAINT_RECORD_URL;
    public static String COMPLAINT_URL;
    public static String COUNTIES_URL;
    public static String DEFAULT_CARD_URL;
    public static String DEFAULT_SET_ORDER_URL;
    public static String DELETE_VEHICLE_TEAM_URL;
    public static String DICT_URL;
    public static String DOWNLOAD_APP_URL;
    public static String DRIVER_LIST_ULR;
    public static String ELECTRONIC_CONTRACT_URL;
    public static String EVALUATION_DETAILS_URL;
    public static String EVALUATION_URL;
    public static String FEEDBACK_URL;
    public static String FINISH_ORDER_URL;
    public static String FORGET_PASSWORD_URL;
    public static String FREIGHT_INDEX_URL;
    public static String GET_DISTANCE_URL;
    public static String GET_VERIFICATION_CODE_URL;
    public static String GOODS_LIST_URL;
    public static String INVOICE_INFORMATION_URL;
    public static String INVOICE_URL;
    public static String LOAD_CARGO_CONFIRM_URL;
    public static String LOAD_CARGO_URL;
    public static String LOGIN_URL;
    public static String MAP_URL;
    public static String MESSAGE_URL;
    public static String MODIFY_INFO_URL;
    public static String MODIFY_PHONE_URL;
    public static String OCR_TEMPLATE_URL;
    public static String OCR_URL;
    public static String PAUSE_ORDER_URL;
    public static String PLACE_ORDER_URL;
    public static String PRIVACY_PROTOCOL_URL;
    public static String PROVINCES_URL;
    public static String REFRESH_ORDER_URL;
    public static String REGISTER_URL;
    public static String ROTATION_CHART_URL;
    public static String SATISFY_URL;
    public static String SHIPPER_AGREEMENT_URL;
    public static String SHIPPING_BILL_ACCOUNTING_URL;
    public static String SUPPLY_LIST_URL;
    public static String TRANSACTION_RECORD_URL;
    public static String TRANSFER_AGREEMENT_URL;
    public static String UNLOADING_CONFIRMATION_URL;
    public static String UNLOAD_CARGO_URL;
    public static String UPLOAD_IMAGE_URL;
    public static String UPSTREAM_CUSTOMER_URL;
    public static String USER_INFO_URL;
    public static String VEHICLE_TEAM_URL;
    public static String WAYBILL_LIST_URL;

    static {
        // Builds every endpoint from the initial BASE_URL once, so no endpoint is ever read while
        // still null.
        refreshUrl();
    }

    /**
     * Rebuilds every endpoint from the current BASE_URL; call it after changing BASE_URL, or the
     * endpoints keep the old prefix. The fields are assigned one by one with no locking, so a
     * reader on another thread may briefly see a mix of old and new prefixes.
     */
    public static void refreshUrl() {
        ABOUT_US_URL = BASE_URL + "api/about_us";
        ACCEPT_VEHICLE_URL = BASE_URL + "api/accept_vehicle";
        ACCOUNTING_URL = BASE_URL + "api/accounting";
        ADD_VEHICLE_TEAM_URL = BASE_URL + "api/add_vehicle_team";
        ADJUST_PRICE_URL = BASE_URL + "api/adjust_price";
        APPLY_FOR_PAYMENT_URL = BASE_URL + "api/apply_for_payment";
        BANK_CARD_URL = BASE_URL + "api/bank_card";
        CANCEL_ORDER_URL = BASE_URL + "api/cancel_order";
        CAR_SOURCE_URL = BASE_URL + "api/car_source";
        CERTIFICATION_INFO_URL = BASE_URL + "api/certification_info";
        CERTIFICATION_URL = BASE_URL + "api/certification";
        CHANGE_PASSWORD_URL = BASE_URL + "api/change_password";
        CITES_URL = BASE_URL + "api/cites";
        COMMENT_FORM_URL = BASE_URL + "api/comment_form";
        COMMON_ROUTE_URL = BASE_URL + "api/common_route";
        COMPLAINT_RECORD_URL = BASE_URL + "api/complaint_record";
        COMPLAINT_URL = BASE_URL + "api/complaint";
        COUNTIES_URL = BASE_URL + "api/counties";
        // Unlike the other api paths this one ends with "/", so anything appended forms a further
        // path segment, e.g. DEFAULT_CARD_URL + "abc" ends in "api/default_card/abc".
        DEFAULT_CARD_URL = BASE_URL + "api/default_card/";
        DEFAULT_SET_ORDER_URL = BASE_URL + "api/default_set_order";
        DELETE_VEHICLE_TEAM_URL = BASE_URL + "api/delete_vehicle_team";
        DICT_URL = BASE_URL + "api/dict";
        DOWNLOAD_APP_URL = BASE_URL + "api/download_app";
        DRIVER_LIST_ULR = BASE_URL + "api/driver_list";
        ELECTRONIC_CONTRACT_URL = BASE_URL + "api/electronic_contract";
        EVALUATION_DETAILS_URL = BASE_URL + "api/evaluation_details";
        EVALUATION_URL = BASE_URL + "api/evaluation";
        FEEDBACK_URL = BASE_URL + "api/feedback";
        FINISH_ORDER_URL = BASE_URL + "api/finish_order";
        FORGET_PASSWORD_URL = BASE_URL + "api/forget_password";
        FREIGHT_INDEX_URL = BASE_URL + "api/freight_index";
        GET_DISTANCE_URL = BASE_URL + "api/get_distance";
        GET_VERIFICATION_CODE_URL = BASE_URL + "api/get_verification_code";
        GOODS_LIST_URL = BASE_URL + "api/goods_list";
        INVOICE_INFORMATION_URL = BASE_URL + "api/invoice_information";
        INVOICE_URL = BASE_URL + "api/invoice";
        LOAD_CARGO_CONFIRM_URL = BASE_URL + "api/load_cargo_confirm";
        LOAD_CARGO_URL = BASE_URL + "api/load_cargo";
        LOGIN_URL = BASE_URL + "api/login";
        // Ends in an open "code=" query parameter, so a value concatenated onto it goes into the
        // URL unencoded.
        MAP_URL = BASE_URL + "web/map?code=";
        MESSAGE_URL = BASE_URL + "api/message";
        MODIFY_INFO_URL = BASE_URL + "api/modify_info";
        MODIFY_PHONE_URL = BASE_URL + "api/modify_phone";
        // Points at a static image under web/ rather than at an api/ endpoint.
        OCR_TEMPLATE_URL = BASE_URL + "web/ocr_template.png";
        OCR_URL = BASE_URL + "api/ocr";
        PAUSE_ORDER_URL = BASE_URL + "api/pause_order";
        PLACE_ORDER_URL = BASE_URL + "api/place_order";
        // This is one of the web/ paths, along with SHIPPER_AGREEMENT_URL and
        // TRANSFER_AGREEMENT_URL. A page URL like this can be shown through WebActivity's "url"
        // extra.
        PRIVACY_PROTOCOL_URL = BASE_URL + "web/privacy_protocol";
        PROVINCES_URL = BASE_URL + "api/provinces";
        REFRESH_ORDER_URL = BASE_URL + "api/refresh_order";
        REGISTER_URL = BASE_URL + "api/register";
        ROTATION_CHART_URL = BASE_URL + "api/rotation_chart";
        SATISFY_URL = BASE_URL + "api/satisfy";
        SHIPPER_AGREEMENT_URL = BASE_URL + "web/shipper_agreement";
        SHIPPING_BILL_ACCOUNTING_URL = BASE_URL + "api/shipping_bill_accounting";
        SUPPLY_LIST_URL = BASE_URL + "api/supply_list";
        TRANSACTION_RECORD_URL = BASE_URL + "api/transaction_record";
        TRANSFER_AGREEMENT_URL = BASE_URL + "web/transfer_agreement";
        UNLOADING_CONFIRMATION_URL = BASE_URL + "api/unloading_confirmation";
        UNLOAD_CARGO_URL = BASE_URL + "api/unload_cargo";
        UPLOAD_IMAGE_URL = BASE_URL + "api/upload_image";
        UPSTREAM_CUSTOMER_URL = BASE_URL + "api/upstream_customer";
        USER_INFO_URL = BASE_URL + "api/user_info";
        VEHICLE_TEAM_URL = BASE_URL + "api/vehicle_team";
        WAYBILL_LIST_URL = BASE_URL + "api/waybill_list";
    }
}
